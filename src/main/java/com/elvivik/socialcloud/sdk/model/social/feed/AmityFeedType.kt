package com.elvivik.socialcloud.sdk.model.social.feed

/**
 * Which feed of a community a post is in: published, or waiting for or declined in review.
 * apiKey is the feed type the server uses.
 */
enum class AmityFeedType(val apiKey: String) {
    PUBLISHED("published"),
    REVIEWING("reviewing"),
    DECLINED("declined");

    companion object {
        /**
         * An unknown or missing feed type counts as published.
         */
        fun enumOf(value: String?): AmityFeedType = values().firstOrNull { it.apiKey == value } ?: PUBLISHED
    }
}
