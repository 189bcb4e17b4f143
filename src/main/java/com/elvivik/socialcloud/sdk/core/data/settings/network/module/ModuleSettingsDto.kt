/*
 * Gson shape of the module settings response: a mode string, a map from string key to on/off flag,
 * and a catalog of module definitions keyed by string.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.module

import com.google.gson.annotations.SerializedName

internal data class ModuleSettingsDto(
    @SerializedName("mode")
    val mode: String? = null,
    @SerializedName("modules")
    val modules: Map<String, Boolean>? = null,
    @SerializedName("catalog")
    val catalog: Map<String, ModuleDefinitionDto>? = null
) {
    /**
     * One catalog entry; each field is null when the JSON leaves it out.
     */
    internal data class ModuleDefinitionDto(
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("kind")
        val kind: String? = null,
        @SerializedName("requires")
        val requires: List<String>? = null
    )
}
