package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import io.reactivex.rxjava3.core.Completable

class UnFlagCommentUseCase {

    /**
     * Takes back the user's flag on the comment.
     */
    fun execute(commentId: String): Completable {
        return CommentRepository().unflagComment(commentId)
    }
}
