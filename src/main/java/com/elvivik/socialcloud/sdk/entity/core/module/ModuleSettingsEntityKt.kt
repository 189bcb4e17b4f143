@file:JvmName("ModuleSettingsEntityKt")

package com.elvivik.socialcloud.sdk.entity.core.module

import com.elvivik.socialcloud.sdk.model.core.module.AmityModuleDefinition
import com.elvivik.socialcloud.sdk.model.core.module.AmityModuleEnforcementMode
import com.elvivik.socialcloud.sdk.model.core.module.AmityModuleKind
import com.elvivik.socialcloud.sdk.model.core.module.AmityModuleSettings
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Maps a [ModuleSettingsEntity] to the public [AmityModuleSettings] value type.
 * Lenient: malformed module and catalog entries are skipped rather than throwing.
 */
fun ModuleSettingsEntity.toModel(): AmityModuleSettings {
    // Module values that cannot be read as a boolean, such as objects or JSON null, drop that
    // entry. Catalog values that are not objects are skipped.
    return AmityModuleSettings(
        enforcement = AmityModuleEnforcementMode.from(enforcement),
        modules = modules.entrySet()
            .mapNotNull { (key, value) -> runCatching { key to value.asBoolean }.getOrNull() }
            .toMap(),
        catalog = catalog.entrySet().mapNotNull { (key, value) ->
            value.asJsonObjectOrNull()?.let { obj ->
                key to AmityModuleDefinition(
                    label = obj.get("label")?.takeIf { it.isJsonPrimitive }?.asString ?: key,
                    kind = AmityModuleKind.from(obj.get("kind")?.takeIf { it.isJsonPrimitive }?.asString),
                    requires = obj.getAsJsonArray("requires")?.mapNotNull {
                        // Non-primitive items are skipped instead of failing on asString.
                        it.takeIf { e -> e.isJsonPrimitive }?.asString
                    } ?: emptyList(),
                )
            }
        }.toMap(),
    )
}

/**
 * Returns null where asJsonObject would throw for a non-object element.
 */
private fun JsonElement.asJsonObjectOrNull(): JsonObject? = if (isJsonObject) asJsonObject else null
