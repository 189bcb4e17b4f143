package com.elvivik.socialcloud.sdk.model.social.comment

/**
 * What a list of comments is read for; value is the reference type the server uses.
 */
enum class AmityCommentReferenceType(val value: String) {
    POST("post"),
    STORY("story"),
    CONTENT("content"),
}
