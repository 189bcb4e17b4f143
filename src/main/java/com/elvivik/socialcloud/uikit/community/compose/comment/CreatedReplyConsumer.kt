package com.elvivik.socialcloud.uikit.community.compose.comment

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.update

/**
 * Consumer for a newly created comment.
 *
 * When [replyCommentId] is set, this consumer:
 * 1. Records the created comment ID in the ViewModel's optimistic set.
 * 2. Prepends [createdComment] to [AmityCommentTrayComponentViewModel._replyComments]
 *    for the parent, unless it is already there.
 * 3. Clears the [AmityCommentTrayComponentViewModel._creatingReplyForParent] entry
 *    and the reply loading flag.
 *
 * In every case the UI is notified via [onSuccess].
 */
internal class CreatedReplyConsumer(
    private val replyCommentId: String?,
    private val viewModel: AmityCommentTrayComponentViewModel,
    private val onSuccess: (AmityComment) -> Unit
) : Consumer<AmityComment> {
    override fun accept(createdComment: AmityComment) {
        if (replyCommentId != null) {
            viewModel.addOptimisticCommentId(replyCommentId, createdComment.getCommentId())
            val existingReplies = viewModel._replyComments.value[replyCommentId] ?: emptyList()
            // Skip the insert when this ID is already listed, so a repeated accept for the same
            // comment adds no duplicate.
            if (existingReplies.none { it.getCommentId() == createdComment.getCommentId() }) {
                viewModel._replyComments.update { cur ->
                    cur + (replyCommentId to (listOf(createdComment) + existingReplies))
                }
            }
            // Drop the pending-reply entry and clear the loading flag for this parent only,
            // leaving other parents' state unchanged.
            viewModel._creatingReplyForParent.update { it - replyCommentId }
            viewModel._replyLoading.update { it + (replyCommentId to false) }
        }
        // Runs whether or not replyCommentId is set, so top-level comments also reach the UI.
        onSuccess(createdComment)
    }
}
