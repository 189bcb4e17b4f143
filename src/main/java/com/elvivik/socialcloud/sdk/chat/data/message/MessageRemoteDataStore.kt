package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateMessageRequest
import com.syvavia.ekosdk.internal.api.socket.request.MessageUpdateDataRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Each call gets the MessageApi from AmityHttpClient, so nothing is sent until the returned Single
 * is subscribed.
 */
internal class MessageRemoteDataStore {

    private fun api() = AmityHttpClient.get(MessageApi::class)

    fun getMessage(messageId: String): Single<MessageQueryDto> = api().flatMap { it.getMessage(messageId) }

    fun createMessage(
        messageId: String,
        parentId: String?,
        subChannelId: String,
        fileId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
    ): Single<MessageQueryDto> {
        val request = CreateMessageRequest(
            messageId = messageId,
            subChannelId = subChannelId,
            parentId = parentId,
            fileId = fileId,
            dataType = type,
            data = data,
            tags = tags,
            metadata = metadata,
            mentionees = mentionees,
        )
        return api().flatMap { it.createMessage(request) }
    }

    fun updateMessage(
        messageId: String,
        data: JsonObject?,
        tags: AmityTags?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
    ): Single<MessageQueryDto> {
        val request = MessageUpdateDataRequest(data, tags, metadata, mentionees)
        return api().flatMap { it.updateMessage(messageId, request) }
    }

    fun deleteMessage(messageId: String): Single<MessageQueryDto> = api().flatMap { it.deleteMessage(messageId) }

    fun pinMessage(messageId: String): Single<ChannelQueryDto> = api().flatMap { it.pinMessage(messageId) }

    fun unpinMessage(messageId: String): Single<ChannelQueryDto> = api().flatMap { it.unpinMessage(messageId) }

    /**
     * Empty tag sets are left out of the request.
     */
    fun queryMessages(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        type: String?,
        around: String?,
        limit: Int?,
        sortBy: String?,
        token: String?,
    ): Single<MessageQueryDto> = api().flatMap {
        it.queryMessages(
            subChannelId = subChannelId,
            filterByParentId = isFilterByParentId,
            parentId = parentId,
            isDeleted = isDeleted,
            tags = includingTags.takeIf { tags -> tags.isNotEmpty() },
            excludeTags = excludingTags.takeIf { tags -> tags.isNotEmpty() },
            dataType = type,
            around = around,
            limit = limit,
            sortBy = sortBy,
            token = token,
        )
    }

    fun searchMessages(
        query: String,
        exactMatch: Boolean?,
        channelId: String?,
        messageFeedId: String?,
        userIds: List<String>?,
        tags: List<String>?,
        types: List<String>?,
        sortBy: String?,
        orderBy: String?,
        limit: Int?,
        token: String?,
    ): Single<MessageQueryDto> = api().flatMap {
        it.searchMessages(query, exactMatch, channelId, messageFeedId, userIds, tags, types, sortBy, orderBy, limit, token)
    }
}
