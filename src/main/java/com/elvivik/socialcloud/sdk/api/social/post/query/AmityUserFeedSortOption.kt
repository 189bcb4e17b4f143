package com.elvivik.socialcloud.sdk.api.social.post.query

/**
 * The order of a user's feed; apiKey is the value the server takes as sortBy.
 */
enum class AmityUserFeedSortOption(val apiKey: String) {
    LAST_CREATED("lastCreated");
}
