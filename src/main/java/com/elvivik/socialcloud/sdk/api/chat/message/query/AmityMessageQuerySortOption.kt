package com.elvivik.socialcloud.sdk.api.chat.message.query

/**
 * The order of a message query; apiKey is the server's name for it.
 */
enum class AmityMessageQuerySortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated"),
}
