/*
 * Pages the comment review queue for one community, optionally narrowed to a post, a date range
 * and a time zone. First-page and by-token fetches both go to the data store's review-queue call
 * and differ only in whether a limit or a token is sent. Responses are stored by the comment query
 * persister and converted to tokens that hold only pending comment ids. The reactor publisher is
 * empty, so no live updates are merged after pages load.
 */
package com.syvavia.ekosdk.internal.repository.comment

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentQueryPersister
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRemoteDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.CommentReviewQueueKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class CommentReviewQueueMediator(
    private val communityId: String,
    private val postId: String?,
    private val startDate: String?,
    private val endDate: String?,
    private val timeZone: String?
) : DynamicQueryStreamMediator<CommentEntity, EkoCommentAndUserListDto, AmityComment>(
    149,
    CommentReviewQueueKeyCreator(communityId, postId)
) {

    override fun provideReactorPublisher(): Flowable<AmityComment> {
        // An empty stream completes at once and inserts no ids, including after each restart on
        // first-page load.
        return Flowable.empty()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoCommentAndUserListDto> {
        return getRequest(pageSize, null)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoCommentAndUserListDto> {
        return getRequest(null, token)
    }

    override fun persistResponse(dto: EkoCommentAndUserListDto): Completable {
        return CommentQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: EkoCommentAndUserListDto): QueryStreamQueryToken {
        // Cursors are used in server order; unlike the comment list mediator, no sort option swaps
        // them.
        val nextToken = dto.token.next
        val previousToken = dto.token.previous
        // Only PENDING comments become ids; approved or rejected ones in the response are still
        // persisted but not listed.
        val ids = dto.comments.filter {
            AmityCommentApprovalStatus.enumOf(it.approvalStatus) == AmityCommentApprovalStatus.PENDING
        }.map { it.commentId }
        return DynamicQueryStreamQueryToken(dynamicQueryStreamKeyCreator, nextToken, previousToken, ids)
    }

    private fun getRequest(limit: Int?, token: String?): Single<EkoCommentAndUserListDto> {
        // The callers in this class pass either a limit or a token and leave the other null.
        return CommentRemoteDataStore().getCommentReviewQueue(communityId, postId, startDate, endDate, timeZone, limit, token).toRx2()
    }
}
