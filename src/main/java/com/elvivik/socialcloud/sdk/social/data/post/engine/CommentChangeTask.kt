/*
 * Sealed root of comment-change tasks; every task names the post it affects.
 */
package com.elvivik.socialcloud.sdk.social.data.post.engine

sealed interface CommentChangeTask {
    val postId: String
}
