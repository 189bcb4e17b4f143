/*
 * Lists the enforcement levels, each tied to the string value it is parsed from.
 */
package com.elvivik.socialcloud.sdk.model.core.module

enum class AmityModuleEnforcementMode(val value: String) {
    OFF("off"),
    SHADOW("shadow"),
    ENFORCE("enforce");

    companion object {
        /**
         * A null or unrecognised value, including "Enforce" written in another case, falls back to
         * OFF.
         */
        fun from(value: String?): AmityModuleEnforcementMode =
            values().firstOrNull { it.value == value } ?: OFF
    }
}
