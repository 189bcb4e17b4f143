package com.elvivik.socialcloud.sdk.api.social.post.review

/**
 * The review state of a community's posts whose count is asked for; apiKey is the feed type the
 * server uses for it.
 */
enum class AmityReviewStatus(val apiKey: String) {
    PUBLISHED("published"),
    REVIEWING("reviewing"),
    DECLINED("declined");
}
