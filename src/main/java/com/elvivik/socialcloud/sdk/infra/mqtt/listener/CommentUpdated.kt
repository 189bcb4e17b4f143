package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEventPersister
import com.elvivik.socialcloud.sdk.social.data.post.engine.DeleteTask
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import io.reactivex.rxjava3.schedulers.Schedulers

class CommentUpdated : CommentEventListener() {
    override val eventName: String
        get() = "comment.updated"

    override fun processEvent(dto: EkoCommentAndUserListDto) {
        CommentEventPersister()
                .persist(dto)
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    val currentUserId = AmityCoreClient.getUserId()
                    // An update that is not pending, or not on a post, makes no count change here.
                    dto.comments?.forEach { commentDto ->
                        val isPending = AmityCommentApprovalStatus.enumOf(
                            commentDto.approvalStatus
                        ) == AmityCommentApprovalStatus.PENDING

                        // A post comment that is now pending leaves the public count;
                        // if the current user wrote it, it is tracked as a pending authored comment.
                        if (commentDto.referenceType == "post" && isPending) {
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
