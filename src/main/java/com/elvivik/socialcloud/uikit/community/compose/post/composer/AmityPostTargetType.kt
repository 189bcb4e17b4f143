package com.elvivik.socialcloud.uikit.community.compose.post.composer

/** Where a post from the composer goes: a community's feed or a user's own feed. */
enum class AmityPostTargetType(val apiKey: String) {
    COMMUNITY("community"),
    USER("user"),
}
