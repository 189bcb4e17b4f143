/*
 * Text-only edit built on AmityLegacyPostUpdate. Its getData builds a body that holds at most a
 * text field, and the base class apply sends that body along with metadata, mentionees and
 * attachments.
 */
package com.elvivik.socialcloud.sdk.api.social.post.update

import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.google.gson.JsonObject

class AmityTextPostUpdate : AmityLegacyPostUpdate {

  private val text: String?

  constructor(
      postId: String,
      text: String?,
      metadata: JsonObject?,
      mentionees: List<String>?,
      attachments: List<AmityPostAttachment>?
  ) : super(postId, metadata, mentionees, attachments) {
    this.text = text
  }

  /**
   * Unlike AmityPostUpdate.getData, this never returns null: with no text it returns an empty JSON
   * object.
   */
  override fun getData(): JsonObject {
    val jsonObject = JsonObject()

    text?.let {
      jsonObject.addProperty("text", it)
    }

    return jsonObject
  }

  /**
   * Keeps its own copy of postId for build and also passes it to the base builder. The attachment
   * helpers below are not part of the base contract, and each replaces the list set by any earlier
   * helper.
   */
  class Builder(private val postId: String) : AmityLegacyPostUpdate.Builder(postId) {
    private var text: String? = null
    private var metadata: JsonObject? = null
    private var mentionees: List<String>? = null
    private var attachments: List<AmityPostAttachment>? = null

    /**
     * Accepts null, which clears text set earlier and leaves the body empty.
     */
    override fun text(text: String?) = apply { this.text = text }
    override fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }
    override fun mentionUsers(userIds: List<String>) = apply { this.mentionees = userIds }
    override fun build(): AmityTextPostUpdate {
      return AmityTextPostUpdate(postId, text, metadata, mentionees, attachments)
    }

    fun videoAttachments(attachments: List<AmityVideo>) = apply {
      this.attachments = attachments.map {
        AmityPostAttachment(it.fileId, AmityPost.DataType.VIDEO.apiKey)
      }
    }

    fun imageAttachments(attachments: List<AmityImage>) = apply {
      this.attachments = attachments.map {
        AmityPostAttachment(it.fileId, AmityPost.DataType.IMAGE.apiKey)
      }
    }

    fun fileAttachments(attachments: List<AmityFile>) = apply {
      this.attachments = attachments.map {
        AmityPostAttachment(it.fileId, AmityPost.DataType.FILE.apiKey)
      }
    }

  }
}
