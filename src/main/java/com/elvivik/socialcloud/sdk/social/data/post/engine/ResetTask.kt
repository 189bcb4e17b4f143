/*
 * Carries the server's comment count and latest comment time for one post.
 */
package com.elvivik.socialcloud.sdk.social.data.post.engine

import org.joda.time.DateTime

data class ResetTask(
    override val postId: String,
    val latestCreatedAt: DateTime,
    val serverCommentCount: Int
) : CommentChangeTask
