package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import io.reactivex.rxjava3.core.Completable

class DeleteCommentUseCase {

    /**
     * Deletes the comment, for good when hardDelete is true.
     */
    fun execute(commentId: String, hardDelete: Boolean): Completable {
        return CommentRepository().deleteComment(commentId, hardDelete)
    }
}
