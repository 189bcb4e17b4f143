package com.elvivik.socialcloud.uikit.common.config

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsRepository
import com.elvivik.socialcloud.sdk.model.core.module.AmityModuleAvailability
import com.elvivik.socialcloud.sdk.model.core.module.AmityModuleSettings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.syvavia.ekosdk.internal.util.AppContext
import io.reactivex.rxjava3.core.Completable

/**
 * What the UI kit shows: the network's module settings (fetched through the SDK) decide which
 * feature modules are on, and the UI kit config (the app's asset [CONFIG_ASSET], if it ships one)
 * customises and excludes pages, components and elements by config id
 * ("page/component/element", "*" for any).
 */
object AmityUIKitConfigController {

    private const val CONFIG_ASSET = "amity_uikit_config.json"

    @Volatile
    private var moduleSettings: AmityModuleSettings? = null

    private val uikitConfig: JsonObject by lazy {
        runCatching {
            AppContext.get().assets.open(CONFIG_ASSET).bufferedReader().use {
                JsonParser.parseReader(it).asJsonObject
            }
        }.getOrElse { JsonObject() }
    }

    /**
     * Fetches the network's module settings (the SDK stores them) and reads them back; the gates
     * below follow them from then on. Fails when the fetch does, leaving the gates as they were.
     */
    fun syncNetworkConfig(): Completable =
        ModuleSettingsRepository().syncModuleSettings()
            .andThen(AmityCoreClient.getModuleSettings().firstOrError())
            .doOnSuccess { moduleSettings = it }
            .ignoreElement()

    /** Whether [feature] is available; until the settings are fetched every feature is. */
    fun isFeatureEnabled(feature: AmityUIKitFeature): Boolean = availabilityOf(feature).isAvailable

    private fun availabilityOf(feature: AmityUIKitFeature): AmityUIKitModuleAvailability =
        when (val availability = moduleSettings?.availabilityOf(feature.key)) {
            null, is AmityModuleAvailability.Available -> AmityUIKitModuleAvailability.Available(feature)
            is AmityModuleAvailability.NotGranted -> AmityUIKitModuleAvailability.NotGranted(feature)
            is AmityModuleAvailability.PrerequisiteUnavailable ->
                AmityUIKitModuleAvailability.PrerequisiteUnavailable(feature, availability.unsatisfied)
        }

    /**
     * Whether [configId] is not shown: the UI kit config excludes it, or the module that owns its
     * page, component or element is not available.
     */
    fun isExcluded(configId: String): Boolean {
        val excludes = uikitConfig.getAsJsonArray("excludes")?.map { it.asString }.orEmpty()
        if (configId in excludes) return true
        val (page, component, element) = configId.split("/")
        return listOfNotNull(
            AMITY_PAGE_MODULE[page],
            AMITY_COMPONENT_MODULE[component],
            AMITY_ELEMENT_MODULE[element],
        ).any { key ->
            val feature = AmityUIKitFeature.entries.firstOrNull { it.key == key }
            feature != null && !isFeatureEnabled(feature)
        }
    }

    /** The customisation of [configId] in the UI kit config; empty when it has none. */
    fun getCustomizationConfig(configId: String): Map<String, Any> {
        val customizations = uikitConfig.getAsJsonObject("customizations") ?: return emptyMap()
        val entry = customizations.getAsJsonObject(configId) ?: return emptyMap()
        return Gson().fromJson(entry, object : TypeToken<Map<String, Any>>() {}.type)
    }
}
