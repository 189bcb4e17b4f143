/*
 * Passes the comment id and the FlagContentRequest to a new CommentRepository; completion or
 * failure comes back through its Completable.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import io.reactivex.rxjava3.core.Completable

class FlagCommentUseCase {

    /**
     * Flags the comment with the request's reason and detail.
     */
    fun execute(commentId: String, request: FlagContentRequest): Completable {
        return CommentRepository().flagComment(commentId, request)
    }
}
