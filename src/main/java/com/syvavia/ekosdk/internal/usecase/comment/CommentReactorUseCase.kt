package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Flowable

class CommentReactorUseCase {

    /**
     * The latest comment of the stream, so a new one can join the loaded pages.
     */
    fun execute(referenceId: String,
        referenceType: String,
        parentId: String?,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int): Flowable<AmityComment> {
        return CommentRepository().getLatestComment(referenceId, referenceType, parentId, isDeleted, dynamicQueryStreamKeyCreator, nonce)
    }
}
