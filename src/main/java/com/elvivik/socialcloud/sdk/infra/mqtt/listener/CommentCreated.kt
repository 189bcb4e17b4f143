/*
 * Handles comment creation events by first saving the received comments and users on the IO
 * scheduler, and only after that write completes does it adjust post comment counts. For each
 * comment on a post, a pending comment by the current user is recorded as a pending authored
 * comment, and a pending comment by anyone else is skipped. Any other post comment is queued as a
 * create task for the count engine. Errors are logged and swallowed, so a failed save makes no
 * count change.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEventPersister
import com.elvivik.socialcloud.sdk.social.data.post.engine.CreateTask
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class CommentCreated : CommentEventListener() {
    override val eventName: String
        get() = "comment.created"

    override fun processEvent(dto: EkoCommentAndUserListDto) {
        CommentEventPersister()
                .persist(dto)
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    // The user id is read once per event, after saving, and compared with each
                    // comment's author.
                    val currentUserId = AmityCoreClient.getUserId()
                    // A null comment list makes no change, and comments whose reference type is
                    // not "post" are ignored.
                    dto.comments?.forEach { commentDto ->
                        if (commentDto.referenceType == "post") {
                            val isPending = AmityCommentApprovalStatus.enumOf(
                                commentDto.approvalStatus
                            ) == AmityCommentApprovalStatus.PENDING
                            // Pending comments from other users are not counted.
                            if (isPending && commentDto.userId != currentUserId) return@forEach
                            if (isPending) {
                                PostCommentCountEngine.addPendingAuthoredComment(
                                    commentDto.referenceId,
                                    commentDto.commentId
                                )
                            } else {
                                // A missing createdAt falls back to the current time, so the task
                                // always carries a timestamp.
                                val changeTask = CreateTask(
                                    commentDto.referenceId, commentDto.commentId,
                                    commentDto.createdAt ?: DateTime.now()
                                )
                                PostCommentCountEngine.queueCommentChangeTask(changeTask)
                            }
                        }
                    }
                }
                .doOnError { AmityLog.e(it) }
                .subscribe({}, {})
    }

    /**
     * No event of this kind is filtered out.
     */
    override fun shouldProcessEvent(dto: EkoCommentAndUserListDto): Boolean {
        return true
    }
}
