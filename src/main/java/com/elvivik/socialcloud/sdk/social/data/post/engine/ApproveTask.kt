/*
 * Carries the post id and comment id for an approve-kind comment change.
 */
package com.elvivik.socialcloud.sdk.social.data.post.engine

data class ApproveTask(
    override val postId: String,
    val commentId: String,
) : CommentChangeTask
