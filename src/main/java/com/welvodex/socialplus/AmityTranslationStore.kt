/*
 * Holds the latest translation map with lowercased keys so get is case-insensitive; store swaps
 * the whole map atomically and clear empties it.
 */
package com.welvodex.socialplus

object AmityTranslationStore {

    @Volatile
    private var allTranslations: Map<String, String> = emptyMap()

    fun store(map: Map<String, String>) {
        // Keys differing only in case collapse, and the last one wins.
        allTranslations = map.entries.associate { it.key.lowercase() to it.value }
    }

    fun get(bniToken: String): String? {
        return allTranslations[bniToken.lowercase()]
    }

    fun clear() {
        allTranslations = emptyMap()
    }
}
