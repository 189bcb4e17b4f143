package com.elvivik.socialcloud.sdk.api.social.comment.query

/**
 * The order of comments; apiKey is the value the server takes as sortBy.
 */
enum class AmityCommentSortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated");
}
