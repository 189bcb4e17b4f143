/*
 * Converts a channel's pinned message between the server object, the JSON column and the model.
 * The shared EkoGson instance is used both ways, so the column reads back as it was written.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityPinnedMessage
import com.syvavia.ekosdk.internal.api.dto.PinnedMessageDto
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.google.gson.JsonObject

/**
 * A channel keeps its pinned message as the server's JSON (the `pinnedMessage` column); this turns
 * the server's object into that column and the column into the model.
 */
internal object PinnedMessageMapper {

    /**
     * A null message gives a null column; this is how PinnedMessageEventPersister clears the
     * column after an unpin.
     */
    fun toEntity(dto: PinnedMessageDto?): JsonObject? = dto?.let { EkoGson.get().toJsonTree(it).asJsonObject }

    fun toModel(json: JsonObject?): AmityPinnedMessage? {
        // A null column returns null before any parsing.
        val dto = json?.let { EkoGson.get().fromJson(it, PinnedMessageDto::class.java) } ?: return null
        // The data type is worked out once and used for both dataType and the typed data.
        val dataType = AmityMessage.DataType.enumOf(dto.dataType)
        // rawData keeps the server's data as it came, next to the typed Data built from the same
        // value.
        return AmityPinnedMessage(
            messageId = dto.messageId,
            parentId = dto.parentId,
            channelId = dto.channelId,
            channelPublicId = dto.channelPublicId,
            messageFeedId = dto.messageFeedId,
            segment = dto.segment,
            dataType = dataType,
            data = AmityMessage.Data(dto.messageId, dataType, dto.data),
            rawData = dto.data,
            creatorId = dto.creatorId,
            creatorPublicId = dto.creatorPublicId,
            isDeleted = dto.isDeleted,
            createdAt = dto.createdAt,
            updatedAt = dto.updatedAt,
            pinnedBy = dto.pinnedBy,
            pinnedAt = dto.pinnedAt,
        )
    }
}
