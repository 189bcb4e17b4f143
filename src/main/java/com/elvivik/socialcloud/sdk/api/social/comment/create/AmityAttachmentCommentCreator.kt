/*
 * Builds the payload for a new comment that can carry text and image attachments. The Builder
 * records the reference, parent, text, attachments, mentions and links, and adds a data-type key
 * for text and for each image kind. build freezes these into a creator whose data and attachments
 * getters create Gson JSON on every read. send, inherited from AmityCommentCreator, passes that
 * JSON to CreateCommentUseCase.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.create

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class AmityAttachmentCommentCreator private constructor(
    referenceType: String,
    referenceId: String,
    parentId: String?,
    commentId: String?,
    private val text: String?,
    private val attachmentList: List<AmityComment.Attachment>?,
    dataTypes: List<String>,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?,
    links: List<AmityLink>? = null,
    isOptimistic: Boolean = true
) : AmityCommentCreator(
    referenceType, referenceId, parentId, commentId, metadata, mentionees, dataTypes, links, isOptimistic
) {
    /**
     * A getter rather than a stored value, so a new JsonObject is built each time it is read.
     */
    override val data: JsonObject?
        get() = when {
            // Null or empty text gives no data object; for example, text "" yields null rather
            // than {"text":""}.
            text.isNullOrEmpty() -> null
            else -> JsonObject().apply {
                addProperty("text", text)
            }
        }

    override val attachments: JsonArray?
        get() = when {
            // A null or empty list gives null instead of an empty array.
            attachmentList.isNullOrEmpty() -> null
            else -> JsonArray().apply {
                // Produces one JSON object per IMAGE attachment, in list order, holding its type
                // key and fileId; for example, two images give an array of two objects.
                attachmentList.forEach { attachment ->
                    JsonObject().let { json ->
                        when (attachment) {
                            is AmityComment.Attachment.IMAGE -> {
                                json.addProperty("type", attachment.dataType.apiKey)
                                json.addProperty("fileId", attachment.fileId)
                                json
                            }
                        }
                        add(json)
                    }
                }
            }
        }

    class Builder {
        /**
         * Reference type and id default to empty strings until the internal setters fill them in.
         */
        private var referenceType: String = ""
        private var referenceId: String = ""
        private var parentId: String? = null
        private var commentId: String? = null
        private var text: String? = null
        private var attachments: List<AmityComment.Attachment>? = null
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null
        private var links: List<AmityLink>? = null
        /**
         * A set, so repeated keys collapse; for example, three images add the image key only once.
         * mutableSetOf keeps insertion order, which carries over into the built list.
         */
        private val dataTypes = mutableSetOf<String>()
        private var isOptimistic: Boolean = true

        internal fun referenceType(referenceType: String) =
            apply { this.referenceType = referenceType }

        internal fun referenceId(referenceId: String) = apply { this.referenceId = referenceId }
        internal fun parentId(parentId: String?) = apply { this.parentId = parentId }
        internal fun commentId(commentId: String?) = apply { this.commentId = commentId }
        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }
        /**
         * Replaces any earlier mentionees with a single USER target holding all the given ids, so
         * only the last call's list is kept.
         */
        fun mentionUsers(userIds: List<String>) = apply {
            this.mentionees =
                listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }

        fun text(text: String) = apply {
            this.text = text
            // Empty text adds no TEXT key, which matches the data getter returning null for empty
            // text.
            if (text.isNotEmpty()) {
                this.dataTypes.add(AmityComment.DataType.TEXT.apiKey)
            }
        }

        fun links(links: List<AmityLink>) = apply {
            this.links = links
        }

        /**
         * Each IMAGE attachment contributes its data-type key to the shared set used by build.
         */
        internal fun attachments(vararg commentAttachments: AmityComment.Attachment) = apply {
            this.attachments = commentAttachments.toList()
            this.attachments?.forEach { attachment ->
                when (attachment) {
                    is AmityComment.Attachment.IMAGE -> {
                        this.dataTypes.add(attachment.dataType.apiKey)
                    }
                }
            }
        }

        /**
         * Defaults to true and is handed unchanged to CreateCommentUseCase through the base class.
         */
        fun isOptimistic(isOptimistic: Boolean) = apply { this.isOptimistic = isOptimistic }

        /**
         * dataTypes.toList() copies the set, so builder calls made after build do not change this
         * creator's list.
         */
        fun build() = AmityAttachmentCommentCreator(
            referenceType,
            referenceId,
            parentId,
            commentId,
            text,
            attachments,
            dataTypes.toList(),
            metadata,
            mentionees,
            links,
            isOptimistic
        )
    }
}
