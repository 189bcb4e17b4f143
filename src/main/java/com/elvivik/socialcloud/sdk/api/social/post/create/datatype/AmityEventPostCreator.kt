/*
 * Builds the request for an event post, a custom data type whose payload carries an event id,
 * title and text. AmityPostCreationDataType sets target type, target id and event id through the
 * internal builder setters, and callers add title, text, metadata or mentions. build() hands all
 * of it to the AmityPostCreator base, whose post() sends composeData() with the EVENT data type.
 */
package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.google.gson.JsonObject

class AmityEventPostCreator private constructor(
    targetType: String,
    targetId: String,
    private val title: String,
    override val text: String,
    private val eventId: String,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityPostCreator(
    targetType,
    targetId,
    metadata,
    mentionees
) {
    override val postDataType: AmityPost.DataType
        get() = AmityPost.DataType.EVENT

    /**
     * Returning true makes the base post() send EVENT as the explicit data type instead of null.
     */
    override fun isCustomDataType(): Boolean = true

    override fun composeData(): JsonObject {
        val data = JsonObject()
        data.addProperty("eventId", eventId)
        data.addProperty("title", title)
        data.addProperty("text", text)
        return data
    }

    class Builder {
        private var mentionees: List<AmityMentioneeTarget>? = null
        private var metadata: JsonObject? = null
        private var targetType: String = ""
        private var targetId = ""
        private var title = ""
        private var text = ""
        private var eventId = ""

        internal fun targetType(targetType: String) = apply { this.targetType = targetType }
        internal fun targetId(targetId: String) = apply { this.targetId = targetId }
        internal fun eventId(eventId: String) = apply { this.eventId = eventId }
        fun title(title: String) = apply { this.title = title }
        fun text(text: String) = apply { this.text = text }
        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }

        /**
         * Each call replaces any earlier mentions with a single USER target that lists all the
         * given ids.
         */
        fun mentionUsers(userIds: List<String>) = apply {
            val mentionType = AmityMentionType.USER
            this.mentionees = listOf(AmityMentioneeTarget(mentionType.apiKey, userIds))
        }

        fun build() = AmityEventPostCreator(
            targetType,
            targetId,
            title,
            text,
            eventId,
            metadata,
            mentionees
        )
    }
}
