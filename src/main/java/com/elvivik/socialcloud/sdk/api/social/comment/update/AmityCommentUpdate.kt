/*
 * Base for comment edits: each subclass builds the data and attachments JSON, and apply() passes
 * them to the edit use case, along with the stored comment id, metadata, mentionees and links,
 * returning the edited comment as a Single.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.update

import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.usecase.comment.EditCommentUseCase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

abstract class AmityCommentUpdate internal constructor(
        private val commentId: String,
        private val metadata: JsonObject?,
        private val mentionees: List<AmityMentioneeTarget>?,
        private val links: List<AmityLink>? = null
) {

  /**
   * getData() and getAttachments() are read afresh on every call.
   */
  fun apply(): Single<AmityComment> {
    return EditCommentUseCase()
            .execute(commentId, getData(), getAttachments(), metadata, mentionees, links)
  }

  internal abstract fun getData(): JsonObject?

  internal abstract fun getAttachments(): JsonArray?
}
