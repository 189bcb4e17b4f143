/*
 * Handles comment deletion events in three ordered steps on the IO scheduler: read each post
 * comment's stored approval status, save the payload, then adjust counts. The read must come first
 * because saving overwrites the stored comment, and its earlier pending state would then be lost.
 * A comment that was pending only leaves the current user's pending authored set, while one that
 * was not pending is queued as a delete task. Errors are logged and swallowed.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEventPersister
import com.elvivik.socialcloud.sdk.social.data.comment.CommentLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.engine.DeleteTask
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class CommentDeleted : CommentEventListener() {
    override val eventName: String
        get() = "comment.deleted"

    override fun processEvent(dto: EkoCommentAndUserListDto) {
        // Capture each comment's pending state from the local DB *before* persisting, so the
        // deletion updates the right counter (pending vs. public).
        Single.fromCallable { readPendingStateBeforePersist(dto) }
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { wasPendingById ->
                    CommentEventPersister()
                            .persist(dto)
                            .doOnComplete { applyCountChanges(dto, wasPendingById) }
                }
                .doOnError { AmityLog.e(it) }
                .subscribe({}, {})
    }

    /**
     * Reads the locally stored pending state of each post comment in the payload,
     * keyed by comment id.
     */
    private fun readPendingStateBeforePersist(dto: EkoCommentAndUserListDto): Map<String, Boolean> {
        val local = CommentLocalDataStore()
        // Only post comments get an entry. The map is keyed by comment id, so a duplicate id in
        // the payload keeps the last value read.
        return dto.comments.orEmpty()
                .filter { it.referenceType == "post" }
                .associate { commentDto ->
                    val wasPending = AmityCommentApprovalStatus
                            .enumOf(local.getComment(commentDto.commentId)?.approvalStatus) ==
                            AmityCommentApprovalStatus.PENDING
                    commentDto.commentId to wasPending
                }
    }

    /**
     * Applies the count changes for the deleted post comments, using the pending state
     * captured before persisting.
     */
    fun applyCountChanges(dto: EkoCommentAndUserListDto, wasPendingById: Map<String, Boolean>) {
        // This depends on wasPendingById having been captured before the save, so it must not be
        // called with a map built afterwards.
        val currentUserId = AmityCoreClient.getUserId()
        dto.comments?.forEach { commentDto ->
            if (commentDto.referenceType == "post") {
                // An id with no entry counts as not pending, because the map lookup gives null and
                // null == true is false.
                val wasPending = wasPendingById[commentDto.commentId] == true
                if (wasPending) {
                    // Another user's pending comment was never counted, so deleting it changes
                    // nothing.
                    if (commentDto.userId == currentUserId) {
                        PostCommentCountEngine.removePendingAuthoredComment(
                            commentDto.referenceId,
                            commentDto.commentId
                        )
                    }
                } else {
                    // For example, a public comment c1 on post p1 queues DeleteTask(p1, c1) for
                    // the count engine.
                    val changeTask = DeleteTask(commentDto.referenceId, commentDto.commentId)
                    PostCommentCountEngine.queueCommentChangeTask(changeTask)
                }
            }
        }
    }
}
