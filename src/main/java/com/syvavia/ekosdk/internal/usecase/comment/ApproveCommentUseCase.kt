/*
 * Hands the comment id to a new CommentRepository on each call and returns its Completable
 * unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import io.reactivex.rxjava3.core.Completable

class ApproveCommentUseCase {

    /**
     * Approves the comment waiting in review.
     */
    fun execute(commentId: String): Completable {
        return CommentRepository().approveComment(commentId)
    }
}
