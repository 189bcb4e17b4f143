/*
 * Carries the post, the comment id and its creation time for a create-kind change.
 */
package com.elvivik.socialcloud.sdk.social.data.post.engine

import org.joda.time.DateTime

data class CreateTask(
    override val postId: String,
    val commentId: String,
    val createdAt: DateTime,
) : CommentChangeTask
