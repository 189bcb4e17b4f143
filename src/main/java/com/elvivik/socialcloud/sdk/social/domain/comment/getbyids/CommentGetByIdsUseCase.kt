/*
 * Turns the id set into a list for CommentRepository and returns its stream unchanged; because the
 * ids come from a Set, no id is requested twice.
 */
package com.elvivik.socialcloud.sdk.social.domain.comment.getbyids

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import io.reactivex.rxjava3.core.Flowable

class CommentGetByIdsUseCase {

    /**
     * The comments, all in one list per emission.
     */
    fun execute(commentIds: Set<String>): Flowable<List<AmityComment>> {
        return CommentRepository().getCommentByIds(commentIds.toList())
    }
}
