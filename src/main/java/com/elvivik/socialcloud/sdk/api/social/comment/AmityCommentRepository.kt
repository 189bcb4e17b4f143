package com.elvivik.socialcloud.sdk.api.social.comment

import com.elvivik.socialcloud.sdk.api.core.ExperimentalAmityApi
import com.elvivik.socialcloud.sdk.api.social.comment.create.AmityCommentCreationTarget
import com.elvivik.socialcloud.sdk.api.social.comment.latest.AmityLatestCommentQueryType
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentQueryType
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentReviewQueueQuery
import com.elvivik.socialcloud.sdk.api.social.comment.update.AmityAttachmentCommentUpdate
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReasonType
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.domain.comment.getbyids.CommentGetByIdsUseCase
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.usecase.comment.ApproveCommentUseCase
import com.syvavia.ekosdk.internal.usecase.comment.DeclineCommentUseCase
import com.syvavia.ekosdk.internal.usecase.comment.DeleteCommentUseCase
import com.syvavia.ekosdk.internal.usecase.comment.FlagCommentUseCase
import com.syvavia.ekosdk.internal.usecase.comment.ObserveSingleCommentUseCase
import com.syvavia.ekosdk.internal.usecase.comment.UnFlagCommentUseCase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import kotlin.DeprecationLevel

class AmityCommentRepository {

    @ExperimentalAmityApi
    fun getComment(commentId: String): Flowable<AmityComment> {
        return ObserveSingleCommentUseCase().execute(commentId)
    }

    /**
     * Retrieves a set of comments by their comment IDs.
     *
     * @param commentIds A set of comment IDs to retrieve.
     * @return A Flowable stream of the comments matching the given IDs.
     */
    fun getCommentByIds(commentIds: Set<String>): Flowable<List<AmityComment>> {
        // All requested comments arrive together as one list per emission, not as one emission per
        // comment.
        return CommentGetByIdsUseCase().execute(commentIds)
    }

    /**
     * Returns a new query type on every call, so settings from one query never carry over into
     * another.
     */
    fun getComments(): AmityCommentQueryType {
        return AmityCommentQueryType()
    }

    fun createComment(): AmityCommentCreationTarget {
        return AmityCommentCreationTarget()
    }

    /**
     * The builder is bound to this commentId from the start, and it is the only comment the update
     * targets.
     */
    fun editComment(commentId: String): AmityAttachmentCommentUpdate.Builder {
        return AmityAttachmentCommentUpdate.Builder(commentId = commentId)
    }

    fun softDeleteComment(commentId: String): Completable {
        // The second argument selects a hard delete. False here keeps this a soft delete, and
        // hardDeleteComment passes true.
        return DeleteCommentUseCase().execute(commentId, false)
    }

    fun hardDeleteComment(commentId: String): Completable {
        return DeleteCommentUseCase().execute(commentId, true)
    }

    fun getLatestComment(): AmityLatestCommentQueryType {
        return AmityLatestCommentQueryType()
    }

    /**
     * Flags a comment with the [AmityContentFlagReasonType.OTHERS] reason and an empty detail.
     *
     * @param commentId The id of the comment to flag.
     */
    fun flagComment(commentId: String): Completable {
        // The detail sent here is an empty string, not null. The two-argument overload with reason
        // and detail sends null when detail is omitted.
        return FlagCommentUseCase().execute(
            commentId,
            FlagContentRequest(AmityContentFlagReasonType.OTHERS.wireValue, "")
        )
    }

    /**
     * Flags a comment for moderation review.
     *
     * @param commentId The id of the comment to flag.
     * @param reason The reason type describing why the comment is being flagged.
     * @param detail Optional free-form reason text.
     */
    fun flagComment(commentId: String, reason: AmityContentFlagReasonType, detail: String? = null): Completable {
        // The detail goes through as given. When omitted it is null, whatever the reason type.
        return FlagCommentUseCase().execute(commentId, FlagContentRequest(reason.wireValue, detail))
    }

    @Deprecated(
        message = "Use flagComment(commentId, reason: AmityContentFlagReasonType, detail: String?) instead, passing any Others text as detail.",
        level = DeprecationLevel.WARNING
    )
    /**
     * Only AmityContentFlagReason.Others carries details. Every other reason sends a null detail,
     * which is the same as calling the newer overload without detail.
     */
    fun flagComment(commentId: String, reason: AmityContentFlagReason): Completable {
        return FlagCommentUseCase().execute(
            commentId,
            FlagContentRequest(
                reason.wireValue,
                (reason as? AmityContentFlagReason.Others)?.details
            )
        )
    }

    fun unflagComment(commentId: String): Completable {
        return UnFlagCommentUseCase().execute(commentId)
    }

    /**
     * Builds a query that retrieves the comment review queue for the specified community.
     *
     * @param communityId The id of the community whose review queue should be queried.
     */
    fun getCommentReviewQueue(communityId: String): AmityCommentReviewQueueQuery.Builder {
        return AmityCommentReviewQueueQuery.Builder(communityId)
    }

    /**
     * Approves a comment.
     * @param commentId String id of the comment
     * @return [Completable] that can be used to subscribe
     */
    fun approveComment(commentId: String): Completable {
        return ApproveCommentUseCase().execute(commentId)
    }

    /**
     * Declines a comment.
     * @param commentId String id of the comment
     * @param reason String optional reason for declining the comment
     * @return [Completable] that can be used to subscribe
     */
    fun declineComment(commentId: String, reason: String? = null): Completable {
        // Leaving out reason passes null to the use case.
        return DeclineCommentUseCase().execute(commentId, reason)
    }
}
