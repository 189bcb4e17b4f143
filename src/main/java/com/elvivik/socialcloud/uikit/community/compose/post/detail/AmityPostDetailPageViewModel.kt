/*
 * Gives the post detail page live data from the social client: a flow of one post by its id and,
 * for a comment id, a flow of the id of the comment it replies to.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail

import androidx.lifecycle.ViewModel
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

class AmityPostDetailPageViewModel : ViewModel() {

    fun getPost(postId: String): Flow<AmityPost> =
        AmitySocialClient.newPostRepository().getPost(postId).asFlow()

    /** The comment that [commentId] replies to; null for a top-level comment or none. */
    fun getParentOf(commentId: String?): Flow<String?> {
        if (commentId == null) return flowOf(null)
        // A failed comment lookup emits null instead of ending the flow with an error, so the
        // caller gets the same value as for a top-level comment.
        return AmitySocialClient.newCommentRepository().getComment(commentId).asFlow()
            .map { it.getParentId() }
            .catch { emit(null) }
    }
}
