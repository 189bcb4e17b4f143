/*
 * Converts the network module settings into the Room entity, turning the mode string into its
 * enforcement value and storing both maps as JSON objects.
 */
@file:JvmName("ModuleSettingsDtoKt")

package com.elvivik.socialcloud.sdk.core.data.settings.network.module

import com.elvivik.socialcloud.sdk.entity.core.module.ModuleSettingsEntity
import com.elvivik.socialcloud.sdk.model.core.module.AmityModuleEnforcementMode
import com.syvavia.ekosdk.internal.data.converter.EkoGson

internal fun ModuleSettingsDto.toEntity(): ModuleSettingsEntity =
    ModuleSettingsEntity(
        enforcement = AmityModuleEnforcementMode.from(mode).value,
        modules = EkoGson.get().toJsonTree(modules ?: emptyMap<String, Boolean>()).asJsonObject,
        catalog = EkoGson.get().toJsonTree(catalog ?: emptyMap<String, ModuleSettingsDto.ModuleDefinitionDto>()).asJsonObject
    )
