/*
 * Turns message-preview JSON from the server into MessagePreviewEntity rows in three steps. First
 * it parses each preview and each sub-channel with EkoGson. Then it copies each sub-channel's name
 * and update time onto its previews. Last, map turns the merged previews into entities. The
 * sub-channel fields reach the rows only if the merge runs before map.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.preview

import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelDto
import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The channels' message previews as the server sends them (`messagePreviews`, one latest message
 * per sub-channel, and `subChannels`, the sub-channels' names) to stored preview rows.
 */
internal class MessagePreviewEntityMapper : EntityMapper<MessagePreviewEntityMapper.MessagePreview, MessagePreviewEntity>() {

    /**
     * Gson fills these fields by their SerializedName keys, so the JSON messageId lands in
     * messagePreviewId. subChannelName and subChannelUpdatedAt are filled by
     * mapSubChannelInfoToMessagePreview.
     */
    data class MessagePreview(
        @SerializedName("messageId") val messagePreviewId: String = "",
        @SerializedName("channelId") val channelId: String = "",
        @SerializedName("subChannelId") val subChannelId: String = "",
        @SerializedName("creatorId") val creatorId: String = "",
        @SerializedName("dataType") val dataType: String? = null,
        @SerializedName("data") val data: JsonObject? = null,
        @SerializedName("isDeleted") val isDeleted: Boolean? = null,
        @SerializedName("segment") val segment: Int? = null,
        @SerializedName("createdAt") val createdAt: DateTime? = null,
        @SerializedName("updatedAt") val updatedAt: DateTime? = null,
        val subChannelName: String? = null,
        val subChannelUpdatedAt: DateTime? = null,
    )

    fun toMessagePreview(json: JsonObject): MessagePreview = EkoGson.get().fromJson(json, MessagePreview::class.java)

    fun toSubChannelInfo(json: JsonObject): SubChannelDto = EkoGson.get().fromJson(json, SubChannelDto::class.java)

    /**
     * Each preview takes the name and update time of its sub-channel, when the sub-channel is listed.
     */
    fun mapSubChannelInfoToMessagePreview(previews: List<MessagePreview>, subChannels: List<SubChannelDto>): List<MessagePreview> {
        /**
         * When two sub-channels share an id, associateBy keeps the last one.
         */
        val bySubChannel = subChannels.associateBy { it.subChannelId }
        /**
         * A preview whose sub-channel is not listed passes through unchanged. copy leaves the
         * input previews as they were.
         */
        return previews.map { preview ->
            bySubChannel[preview.subChannelId]
                ?.let { preview.copy(subChannelName = it.name, subChannelUpdatedAt = it.updatedAt) }
                ?: preview
        }
    }

    /**
     * Missing optional fields get stored defaults: a null dataType becomes an empty string, a null
     * isDeleted becomes false, and a null segment becomes 0. The times, data and sub-channel
     * fields stay null when absent.
     */
    override fun map(list: List<MessagePreview>): List<MessagePreviewEntity> = list.map { preview ->
        MessagePreviewEntity().apply {
            messagePreviewId = preview.messagePreviewId
            channelId = preview.channelId
            subChannelId = preview.subChannelId
            subChannelName = preview.subChannelName
            subChannelUpdatedAt = preview.subChannelUpdatedAt
            creatorId = preview.creatorId
            dataType = preview.dataType.orEmpty()
            data = preview.data
            isDeleted = preview.isDeleted ?: false
            segment = preview.segment ?: 0
            createdAt = preview.createdAt
            updatedAt = preview.updatedAt
        }
    }
}
