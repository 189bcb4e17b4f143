package com.elvivik.socialcloud.sdk.api.social.post.query

/**
 * The order of a user's feed; apiKey is the server's name for it.
 */
enum class AmityUserFeedSortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated"),
}
