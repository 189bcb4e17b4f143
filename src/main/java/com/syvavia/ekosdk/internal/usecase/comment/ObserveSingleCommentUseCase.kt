/*
 * Hands the comment id to a new CommentRepository on each call and returns its Flowable as is,
 * with no mapping or composing.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import io.reactivex.rxjava3.core.Flowable

class ObserveSingleCommentUseCase {

    /**
     * The stored comment, emitted again whenever it changes.
     */
    fun execute(commentId: String): Flowable<AmityComment> {
        return CommentRepository().observeComment(commentId)
    }
}
