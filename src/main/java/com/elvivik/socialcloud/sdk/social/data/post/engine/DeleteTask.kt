/*
 * Identifies one comment on a post to be counted as deleted.
 */
package com.elvivik.socialcloud.sdk.social.data.post.engine

data class DeleteTask(override val postId: String, val commentId: String) : CommentChangeTask
