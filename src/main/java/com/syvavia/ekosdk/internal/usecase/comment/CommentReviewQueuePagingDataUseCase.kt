/*
 * Gives a community's comment review queue as pages by passing every filter straight to a new
 * CommentRepository.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import io.reactivex.rxjava3.core.Flowable

class CommentReviewQueuePagingDataUseCase {

    /**
     * The pages of a community's comments waiting in review.
     */
    fun execute(communityId: String,
        postId: String?,
        startDate: String?,
        endDate: String?,
        timeZone: String?,
        pageSize: Int): Flowable<PagingData<AmityComment>> {
        // postId, startDate, endDate and timeZone may be null and go on unchanged in this order,
        // with pageSize last.
        return CommentRepository().getCommentReviewQueuePagingData(communityId, postId, startDate, endDate, timeZone, pageSize)
    }
}
