package com.elvivik.socialcloud.sdk.model.core.user

/**
 * Whether the session's user signed in or is a visitor; value is how the server and the stored
 * account name it.
 */
enum class AmityUserType(val value: String) {
    SIGNED_IN("signed-in"),
    VISITOR("visitor");

    companion object {
        /**
         * An unknown or missing name counts as signed in.
         */
        fun fromString(value: String?): AmityUserType = values().firstOrNull { it.value == value } ?: SIGNED_IN
    }
}
