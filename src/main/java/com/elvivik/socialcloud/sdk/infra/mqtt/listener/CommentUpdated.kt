package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEventPersister
import com.elvivik.socialcloud.sdk.social.data.comment.CommentLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.engine.DeleteTask
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class CommentUpdated : CommentEventListener() {
    override val eventName: String
        get() = "comment.updated"

    override fun processEvent(dto: EkoCommentAndUserListDto) {
        // The comments stored as pending before the event overwrites them.
        val wasPending = mutableSetOf<String>()
        Completable.fromAction {
            dto.comments?.forEach { commentDto ->
                if (CommentLocalDataStore().getComment(commentDto.commentId)?.approvalStatus == AmityCommentApprovalStatus.PENDING.apiKey) {
                    wasPending.add(commentDto.commentId)
                }
            }
        }
                .andThen(CommentEventPersister().persist(dto))
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    val currentUserId = AmityCoreClient.getUserId()
                    // An update that is not pending, or not on a post, or of a comment already
                    // pending, makes no count change here.
                    dto.comments?.forEach { commentDto ->
                        val isPending = AmityCommentApprovalStatus.enumOf(
                            commentDto.approvalStatus
                        ) == AmityCommentApprovalStatus.PENDING

                        // A post comment that turns pending leaves the public count (one already
                        // pending was never in it); if the current user wrote it, it is tracked as a
                        // pending authored comment.
                        if (commentDto.referenceType == "post" && isPending && commentDto.commentId !in wasPending) {
                            PostCommentCountEngine.queueCommentChangeTask(
                                DeleteTask(commentDto.referenceId, commentDto.commentId)
                            )
                            // Only the current user's own pending comments are tracked as pending
                            // authored comments.
                            if (commentDto.userId == currentUserId) {
                                PostCommentCountEngine.addPendingAuthoredComment(
                                    commentDto.referenceId, commentDto.commentId
                                )
                            }
                        }
                    }
                }
                .doOnError { AmityLog.e(it) }
                .subscribe({}, {})
    }
}
