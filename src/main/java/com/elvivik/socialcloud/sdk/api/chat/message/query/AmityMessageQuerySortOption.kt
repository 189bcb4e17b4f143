package com.elvivik.socialcloud.sdk.api.chat.message.query

/**
 * The order of a channel's messages; apiKey is the value the server takes as sortBy.
 */
enum class AmityMessageQuerySortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated");
}
