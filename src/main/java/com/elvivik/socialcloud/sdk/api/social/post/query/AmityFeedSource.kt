package com.elvivik.socialcloud.sdk.api.social.post.query

/**
 * Where the posts of a user's feed come from; value is the name the server takes.
 */
enum class AmityFeedSource(val value: String) {
    USER("user");
}
