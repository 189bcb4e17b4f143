/*
 * Edits a comment by handing its id and new content to a new CommentRepository; the Single gives
 * the comment it returns.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class EditCommentUseCase {

    /**
     * Edits the comment on the server and stores the result.
     */
    fun execute(commentId: String,
        data: JsonObject?,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        links: List<AmityLink>?): Single<AmityComment> {
        // data and metadata are both JsonObject? and mentionees and links both nullable lists, so
        // a swap here would still compile.
        return CommentRepository().editComment(commentId, data, attachments, metadata, mentionees, links)
    }
}
