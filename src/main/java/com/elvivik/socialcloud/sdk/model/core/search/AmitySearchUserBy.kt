/*
 * User search fields keyed by apiKey; enumOf returns the entry with that key, or null for null or
 * unknown keys.
 */
package com.elvivik.socialcloud.sdk.model.core.search

enum class AmitySearchUserBy(val apiKey: String) {
    DISPLAY_NAME("displayName"),
    PROFILE_HANDLE("profileHandle"),
    USER_ID("userId");

    companion object {
        fun enumOf(apiKey: String?): AmitySearchUserBy? {
            return entries.firstOrNull { it.apiKey == apiKey }
        }
    }
}
