/*
 * Persists "comment.approved" events through CommentEventPersister on the io scheduler. Only after
 * persistence completes does it queue an ApproveTask in PostCommentCountEngine for each comment
 * attached to a post. A failed persist logs the error and queues nothing.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEventPersister
import com.elvivik.socialcloud.sdk.social.data.post.engine.ApproveTask
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import io.reactivex.rxjava3.schedulers.Schedulers

@MqttEventSubscriber
internal class CommentApproved : CommentEventListener() {
    override val eventName: String
        get() = "comment.approved"

    override fun processEvent(dto: EkoCommentAndUserListDto) {
        CommentEventPersister().persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                // A null comments list queues nothing. Comments whose referenceType is anything
                // other than "post" are skipped. For example, a post comment with referenceId p1
                // and commentId c1 queues ApproveTask(p1, c1).
                dto.comments?.forEach { comment ->
                    if (comment.referenceType == "post") {
                        PostCommentCountEngine.queueCommentChangeTask(
                            ApproveTask(
                                comment.referenceId,
                                comment.commentId
                            )
                        )
                    }
                }
            }
            .doOnError {
                AmityLog.e(it)
            }
            .subscribe({}, {})

    }

    /**
     * No local-store lookup gates these events, unlike the channel listeners.
     */
    override fun shouldProcessEvent(dto: EkoCommentAndUserListDto) = true // allows all events
}
