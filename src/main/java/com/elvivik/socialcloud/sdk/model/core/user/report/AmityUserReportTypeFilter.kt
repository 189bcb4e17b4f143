/*
 * Report type filter values, with an untyped option beyond the report types.
 */
package com.elvivik.socialcloud.sdk.model.core.user.report

enum class AmityUserReportTypeFilter(val value: String) {
    DISPLAY_NAME("displayName"),
    DESCRIPTION("description"),
    AVATAR("avatarFileId"),
    BEHAVIOR("behavior"),
    UNTYPED("untyped");

    companion object {
        /**
         * Matching ignores case, so "UNTYPED" gives UNTYPED, while null or unmatched input gives
         * null.
         */
        fun enumOf(value: String?): AmityUserReportTypeFilter? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
