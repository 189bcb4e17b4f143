package com.elvivik.socialcloud.uikit.common.localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.Locale

/**
 * Resolves a string key of the UI kit: the app's translation for the current locale wins, else the
 * key's R.string in that locale. Compose reads that call it recompose when the locale changes.
 */
abstract class AmityStringProvider(keyMap: () -> Map<String, Int>) {

    private val keys by lazy(keyMap)
    private var appContext: Context? = null
    private var strings by mutableStateOf(Strings(null, emptyMap()))

    private class Strings(val resources: Resources?, val overrides: Map<String, String>)

    fun initialize(context: Context) {
        val app = context.applicationContext ?: context
        appContext = app
        strings = Strings(app.resources, strings.overrides)
    }

    /** Makes [locale] ("en_US", "th") current, with the app's translations for it. */
    fun setLocale(locale: String, overrides: Map<String, String>) {
        val resources = appContext?.let { context ->
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale.forLanguageTag(locale.replace('_', '-')))
            context.createConfigurationContext(config).resources
        }
        strings = Strings(resources, overrides.toMap())
    }

    /** The text of [key]; the key itself when neither a translation nor a resource has one. */
    fun getString(key: String): String = find(key) ?: key

    internal fun find(key: String): String? {
        val current = strings
        return current.overrides[key] ?: keys[key]?.let { current.resources?.getString(it) }
    }
}
