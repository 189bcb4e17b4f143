/*
 * Applies a server deletion result for one comment to local state, and is used as the mapping step
 * after the remote delete call. On success it adjusts the comment count of the post or story the
 * comment belongs to and the parent's child count, then hard- or soft-deletes the stored comment.
 * A failed result, or a comment not stored locally, changes nothing and completes.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.engine.DeleteTask
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.elvivik.socialcloud.sdk.social.data.story.StoryLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.google.common.base.Objects

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class DeleteCommentResultHandler(
    private val commentId: String,
    private val hardDelete: Boolean
) : Function<EkoDeletionDto, CompletableSource> {
    override fun apply(result: EkoDeletionDto): CompletableSource {
        return if (result.isSuccess) {
            val commentLocalDataStore = CommentLocalDataStore()
            val entity = CommentLocalDataStore().getComment(commentId)
            if (entity != null) {
                if (Objects.equal(entity.referenceType, "post")) {
                    // A pending comment was never added to the post's visible total, so it only
                    // leaves pending tracking. Any other post comment lowers the local count by
                    // one and queues a DeleteTask for the count engine.
                    if (AmityCommentApprovalStatus.enumOf(entity.approvalStatus) == AmityCommentApprovalStatus.PENDING) {
                        PostCommentCountEngine.removePendingAuthoredComment(
                            entity.referenceId,
                            commentId
                        )
                    } else {
                        PostLocalDataStore().decrementCommentCount(entity.referenceId)
                        PostCommentCountEngine.queueCommentChangeTask(
                            DeleteTask(
                                entity.referenceId,
                                commentId
                            )
                        )
                    }
                } else if (Objects.equal(entity.referenceType, "story")) {
                    // Story comments have no pending branch; the story's count always drops by
                    // one.
                    StoryLocalDataStore().decrementCommentCount(entity.referenceId)
                }
                // A reply also lowers its parent comment's child count, for both hard and soft
                // deletes.
                if (entity.parentId != null) CommentLocalDataStore().decrementChildCount(entity.parentId!!)
                if (hardDelete) {
                    commentLocalDataStore.hardDelete(
                        commentId
                    )
                } else {
                    commentLocalDataStore.softDelete(
                        commentId
                    )
                }
            } else {
                Completable.complete()
            }
        } else {
            // An unsuccessful deletion leaves local data untouched and completes without an error.
            Completable.complete()
        }
    }
}
