package com.elvivik.socialcloud.sdk.api.core.user.search

/**
 * The order of a user search's results; apiKey is the server's name for it.
 */
enum class AmityUserSortOption(val apiKey: String) {
    DISPLAYNAME("displayName"),
}
