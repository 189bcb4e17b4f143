/*
 * Creates a comment through a new CommentRepository with every argument handed over unchanged; the
 * Single gives the comment the repository returns.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class CreateCommentUseCase {

    /**
     * Creates the comment; an optimistic one shows locally before the server answers.
     */
    fun execute(referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        dataTypes: List<String>,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        links: List<AmityLink>?,
        isOptimistic: Boolean): Single<AmityComment> {
        // The order matters: data and metadata are both JsonObject?, and parentId and commentId
        // are both String?, so a swap would still compile and send the wrong values. dataTypes is
        // the only list that cannot be null.
        return CommentRepository().createComment(
            referenceType,
            referenceId,
            parentId,
            commentId,
            data,
            dataTypes,
            attachments,
            metadata,
            mentionees,
            links,
            isOptimistic
        )
    }
}
