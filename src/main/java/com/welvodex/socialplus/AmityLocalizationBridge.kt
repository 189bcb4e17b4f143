/*
 * Pushes one flat translation map into three string providers: common, social and chat.
 * Translations take effect only after initialize has set up all three providers. Calls to apply
 * made before that are parked, and only the latest one is kept. That parked call is replayed once,
 * inside the lock, as soon as initialize succeeds. apply builds one override map per provider from
 * the key mappings, the raw keys and the static overrides, then hands each non-empty map over.
 * Failures are logged and never thrown to the caller.
 */
package com.welvodex.socialplus

import android.content.Context
import android.util.Log
import com.elvivik.socialcloud.uikit.chat.compose.localization.DefaultAmityChatStringProvider
import com.elvivik.socialcloud.uikit.common.localization.DefaultAmityCommonStringProvider
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider

object AmityLocalizationBridge {

    private const val TAG = "AmityLocalizationBridge"

    /**
     * Volatile lets the unlocked fast-path checks in initialize and apply see a write made under
     * the lock; each check is repeated inside synchronized.
     */
    @Volatile
    private var initialized = false

    // Translations received before initialize() are held here and applied once it succeeds.
    private var pendingLocale: String? = null
    private var pendingTranslations: Map<String, String>? = null

    fun initialize(context: Context) {
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            try {
                val appContext = context.applicationContext
                DefaultAmityCommonStringProvider.initialize(appContext)
                DefaultAmitySocialStringProvider.initialize(appContext)
                DefaultAmityChatStringProvider.initialize(appContext)
                // This is set only after all three providers initialize, so a throw leaves it
                // false and a later call retries, possibly re-initializing providers that already
                // succeeded.
                initialized = true
            } catch (t: Throwable) {
                Log.w(TAG, "Failed to initialize Amity string providers: ${t.message}")
                return
            }

            // The pending fields are cleared under the lock before the replay, so a parked call
            // runs once; apply then skips its locked branch because initialized is already true.
            val locale = pendingLocale
            val translations = pendingTranslations
            pendingLocale = null
            pendingTranslations = null
            if (locale != null && translations != null) {
                apply(locale, translations)
            }
        }
    }

    fun apply(locale: String, translations: Map<String, String>) {
        // A second call before initialization overwrites the first, so only the newest locale and
        // map survive.
        if (!initialized) {
            synchronized(this) {
                if (!initialized) {
                    pendingLocale = locale
                    pendingTranslations = translations
                    return
                }
            }
        }

        try {
            val commonOverrides = mutableMapOf<String, String>()
            val socialOverrides = mutableMapOf<String, String>()
            val chatOverrides = mutableMapOf<String, String>()

            for ((bniKey, amityKey) in BniAmityKeyMapping.COMMON) {
                // Missing or blank values are skipped so the provider's own default string stays
                // in place.
                translations[bniKey]?.takeIf { it.isNotBlank() }?.let {
                    commonOverrides[amityKey] = it
                }
            }
            for ((bniKey, amityKey) in BniAmityKeyMapping.SOCIAL) {
                translations[bniKey]?.takeIf { it.isNotBlank() }?.let {
                    socialOverrides[amityKey] = it
                }
            }

            // Every other usable key goes to chat lowercased: "Chat.Title" becomes "chat.title",
            // while "App.name" is dropped because "app.name" starts with "app.". Keys differing
            // only in case collapse, and the last one iterated wins.
            for ((rawKey, value) in translations) {
                if (value.isBlank()) continue
                val lower = rawKey.lowercase()
                if (lower.startsWith("app.") || lower.startsWith("__")) continue
                chatOverrides[lower] = value
            }

            // These run after the translation loop, so a static value replaces a translation that
            // has the same lowercased key.
            for ((rawKey, value) in BniAmityKeyMapping.STATIC_OVERRIDES) {
                if (value.isBlank()) continue
                chatOverrides[rawKey.lowercase()] = value
            }

            // With map plus, the right side wins: if commonOverrides["x"] is "A" and
            // chatOverrides["x"] is "B", the merged value is "B".
            val commonMerged = commonOverrides + chatOverrides
            val socialMerged = socialOverrides + chatOverrides

            // An empty map skips setLocale, leaving that provider as it was.
            if (commonMerged.isNotEmpty()) {
                DefaultAmityCommonStringProvider.setLocale(locale, commonMerged)
            }
            if (socialMerged.isNotEmpty()) {
                DefaultAmitySocialStringProvider.setLocale(locale, socialMerged)
            }
            if (chatOverrides.isNotEmpty()) {
                DefaultAmityChatStringProvider.setLocale(locale, chatOverrides)
            }
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to apply translations: ${t.message}")
        }
    }
}
