/*
 * Maps user report type strings to constants; BEHAVIOR is the one value not shared with the
 * profile fields.
 */
package com.elvivik.socialcloud.sdk.model.core.user.report

enum class AmityUserReportType(val value: String) {
    DISPLAY_NAME("displayName"),
    DESCRIPTION("description"),
    AVATAR("avatarFileId"),
    BEHAVIOR("behavior");

    companion object {
        /**
         * For example, "AVATARFILEID" gives AVATAR, while null gives null.
         */
        fun enumOf(value: String?): AmityUserReportType? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
