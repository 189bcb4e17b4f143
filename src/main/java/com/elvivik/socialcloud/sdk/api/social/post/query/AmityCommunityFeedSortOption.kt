package com.elvivik.socialcloud.sdk.api.social.post.query

/**
 * The order of a community's feed; apiKey is the value the server takes as sortBy.
 */
enum class AmityCommunityFeedSortOption(val apiKey: String) {
    LAST_CREATED("lastCreated");
}
