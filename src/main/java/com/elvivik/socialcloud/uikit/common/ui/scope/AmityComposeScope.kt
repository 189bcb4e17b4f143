package com.elvivik.socialcloud.uikit.common.ui.scope

import com.elvivik.socialcloud.uikit.common.config.AmityUIKitConfigController

/**
 * Where a page, component or element stands in the UI kit: its config id is
 * "page/component/element", with "*" for a level it is not inside. The UI kit config gives each
 * id its customisation and may exclude it.
 */
class AmityComposePageScope(val pageId: String) {
    fun getPageScope(): AmityComposePageScope = this
}

class AmityComposeComponentScope(
    val pageScope: AmityComposePageScope?,
    val componentId: String,
) {
    val configId: String get() = "${pageScope?.pageId ?: "*"}/$componentId/*"
}

class AmityComposeElementScope(
    val pageScope: AmityComposePageScope?,
    val componentScope: AmityComposeComponentScope?,
    val elementId: String,
) {
    val configId: String
        get() {
            val pageId = componentScope?.pageScope?.pageId ?: pageScope?.pageId ?: "*"
            return "$pageId/${componentScope?.componentId ?: "*"}/$elementId"
        }

    /** The element's customisation (icon, text, colours) from the UI kit config. */
    @get:JvmName("customization")
    val config: Map<String, Any> get() = AmityUIKitConfigController.getCustomizationConfig(configId)

    fun getConfig(): Map<String, Any> = config
}

/** Whether the UI kit config excludes [elementId] on the page of [pageScope]. */
fun isElementExcluded(pageScope: AmityComposePageScope?, elementId: String): Boolean =
    AmityUIKitConfigController.isExcluded("${pageScope?.pageId ?: "*"}/*/$elementId")
