package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import io.reactivex.rxjava3.core.Completable

class DeclineCommentUseCase {

    /**
     * Declines the comment waiting in review, with the reason if given.
     */
    fun execute(commentId: String, reason: String?): Completable {
        return CommentRepository().declineComment(commentId, reason)
    }
}
