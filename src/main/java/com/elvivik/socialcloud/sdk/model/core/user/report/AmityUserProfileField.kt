/*
 * Maps profile field strings to constants, matching case-insensitively and returning null when
 * nothing matches.
 */
package com.elvivik.socialcloud.sdk.model.core.user.report

enum class AmityUserProfileField(val value: String) {
    DISPLAY_NAME("displayName"),
    DESCRIPTION("description"),
    AVATAR("avatarFileId");

    companion object {
        fun enumOf(value: String?): AmityUserProfileField? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
