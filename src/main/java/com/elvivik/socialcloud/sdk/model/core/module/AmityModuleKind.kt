/*
 * Classifies a module definition by the string kind it carries.
 */
package com.elvivik.socialcloud.sdk.model.core.module

enum class AmityModuleKind(val value: String) {
    API("api"),
    SETTING("setting"),
    UNKNOWN("unknown");

    companion object {
        /**
         * A null or unmatched string resolves to UNKNOWN instead of failing.
         */
        fun from(value: String?): AmityModuleKind =
            values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
