package com.elvivik.socialcloud.sdk.api.social.comment.update

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class AmityAttachmentCommentUpdate internal constructor(
        commentId: String,
        private val text: String?,
        private val attachments: List<AmityComment.Attachment>?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        links: List<AmityLink>? = null
) : AmityCommentUpdate(commentId, metadata, mentionees, links) {

  override fun getData(): JsonObject? {
    // Null text yields null data rather than an object with an empty text.
    return text?.let { JsonObject().apply { addProperty("text", it) } }
  }

  override fun getAttachments(): JsonArray? {
    // Null attachments give a null array, while an empty list gives an empty JsonArray.
    return attachments?.map {
      JsonObject().apply {
        // Only IMAGE attachments get type and fileId, and any other kind adds an empty object to
        // the array.
        when (it) {
          is AmityComment.Attachment.IMAGE -> {
            addProperty("type", it.getDataType().apiKey)
            addProperty("fileId", it.getFileId())
          }
        }
      }

    }?.run {
      // Copies the mapped objects in the order the attachments were given.
      JsonArray().apply {
        this@run.forEach {
          add(it)
        }
      }
    }
  }

  /**
   * To create a [AmityAttachmentCommentUpdate] that uses an attachment for it's comment data, use [Builder] to build the
   * [AmityCommentUpdate].
   */
  class Builder(
          private val commentId: String
  ) {
    private var metadata: JsonObject? = null
    private var mentionees: List<AmityMentioneeTarget>? = null
    private var text: String? = null
    private var attachments: List<AmityComment.Attachment>? = null
    private var links: List<AmityLink>? = null

    /**
     * @param metadata a possible list of metadata. If not set, the metadata is not updated.
     */
    fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }

    /**
     * Edit the user mention by userIds.
     *
     * @param userIds a list of user ids to mention in the comment. If not set, the mention is not updated.
     */
    fun mentionUsers(userIds: List<String>) = apply {
      // Replaces any earlier mentions with a single USER target, so a second call keeps only the
      // last list.
      this.mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
    }

    /**
     * Edit the text of the comment.
     *
     * @param text The text body of the comment to be edited.
     */
    fun text(text: String) = apply {
      this.text = text
    }

    /**
     * Edit the attachments by replacing them.
     *
     * @param commentAttachments A list of attachment items. If not set, the attachments is not updated.
     *
     */
    fun attachments(vararg commentAttachments: AmityComment.Attachment) = apply {
      // Calling with no arguments stores an empty list, which is not the same as never calling it
      // (null).
      this.attachments = commentAttachments.asList()
    }

    /**
     * Edit the links of the comment.
     *
     */
    fun links(links: List<AmityLink>) = apply {
      this.links = links
    }

    /**
     * @return AmityAttachmentCommentUpdate
     */
    fun build() = AmityAttachmentCommentUpdate(
            commentId,
            text, attachments, metadata, mentionees, links
    )
  }
}
