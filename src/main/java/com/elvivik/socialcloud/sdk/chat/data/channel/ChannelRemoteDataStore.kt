/*
 * Builds channel requests for creating, updating, fetching, joining, leaving, querying, searching,
 * marking read and archiving, and sends each through a ChannelApi obtained from AmityHttpClient.
 * Every method begins with AmityHttpClient.get(ChannelApi::class), a Single, and flatMaps into the
 * matching API call, so the network call is made only when the returned Single or Completable is
 * subscribed. Several methods turn empty lists, empty tags or blank keywords into null, so the API
 * receives null instead of an empty value. The class keeps no state, so its calls do not depend on
 * one another and need no order.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.api.chat.channel.create.AmityChannelCreator
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelNotificationMode
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.ChannelUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateChannelRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateConversationWithUserIdsRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ChannelRemoteDataStore {

    fun createChannel(
        creationType: AmityChannelCreator.CreationType,
        displayName: String? = null,
        avatarFileId: String? = null,
        metadata: JsonObject? = null,
        tags: AmityTags? = null,
        userIds: List<String>? = null,
        isPublic: Boolean? = null,
        postId: String? = null,
        videoStreamId: String? = null,
        roomId: String? = null
    ): Single<ChannelQueryDto> {
        val channelType = creationType.apiKey
        // An empty AmityTags is treated like no tags and sent as null; userIds on the next line
        // gets the same rule, so emptyList() and null give the same request.
        val requestTags = if (tags.isNullOrEmpty()) null else tags
        val requestUserIds = if (userIds.isNullOrEmpty()) null else userIds
        // The request object is built as soon as this method is called, but the HTTP call runs
        // only on subscription, inside the flatMap.
        return CreateChannelRequest(
            type = channelType,
            displayName = displayName,
            tags = requestTags,
            avatarFileId = avatarFileId,
            metadata = metadata,
            isPublic = isPublic,
            userIds = requestUserIds,
            postId = postId,
            videoStreamId = videoStreamId,
            roomId = roomId
        ).let { dto ->
            AmityHttpClient.get(ChannelApi::class).flatMap { it.createChannel(dto) }
        }
    }

    /**
     * isDistinct is always true here, so callers of this method cannot ask for a non-distinct
     * conversation.
     */
    fun createConversationChannel(
        displayName: String? = null,
        avatarFileId: String? = null,
        metadata: JsonObject? = null,
        tags: AmityTags? = null,
        userIds: List<String>? = null
    ): Single<ChannelQueryDto> {
        val requestUserIds = if (userIds.isNullOrEmpty()) null else userIds
        val requestTags = if (tags.isNullOrEmpty()) null else tags
        return CreateConversationWithUserIdsRequest(
            displayName = displayName,
            avatarFileId = avatarFileId,
            userIds = requestUserIds,
            tags = requestTags,
            metadata = metadata,
            isDistinct = true
        ).let { dto ->
            AmityHttpClient.get(ChannelApi::class).flatMap { it.createConversation(dto) }
        }
    }

    fun updateChannel(
        channelId: String,
        displayName: String? = null,
        avatarFileId: String? = null,
        metadata: JsonObject? = null,
        tags: AmityTags? = null,
        notificationMode: AmityChannelNotificationMode? = null
    ): Single<ChannelQueryDto> {
        // Unlike the create methods, tags pass through unchanged, so an empty AmityTags is sent as
        // empty rather than null. A null notificationMode stays null, and any other value is sent
        // as its apiKey. channelId is set in the request body and is also passed to updateChannel
        // on its own.
        return ChannelUpdateRequest(
            channelId = channelId,
            displayName = displayName,
            avatarFileId = avatarFileId,
            tags = tags,
            metadata = metadata,
            notificationMode = notificationMode?.apiKey
        ).let { dto ->
            AmityHttpClient.get(ChannelApi::class).flatMap { it.updateChannel(channelId, dto) }
        }
    }

    fun getChannel(channelId: String): Single<ChannelQueryDto> {
        return AmityHttpClient.get(ChannelApi::class).flatMap { it.getChannel(channelId) }
    }

    fun joinChannel(channelId: String): Single<ChannelQueryDto> {
        return AmityHttpClient.get(ChannelApi::class).flatMap { it.joinChannel(channelId) }
    }

    fun leaveChannel(channelId: String): Single<ChannelQueryDto> {
        return AmityHttpClient.get(ChannelApi::class).flatMap { it.leaveChannel(channelId) }
    }

    fun queryChannels(
        types: List<String>? = null,
        filter: String? = null,
        includingTags: List<String>? = null,
        excludingTags: List<String>? = null,
        isDeleted: Boolean?= null,
        excludeArchived: Boolean? = null,
        sortBy: String? = null,
        keyword: String? = null,
        options: QueryOptionsRequestParams
    ): Single<ChannelQueryDto> {
        return AmityHttpClient
            .get(ChannelApi::class)
            .flatMap {
                // These fixes run inside flatMap, so they are redone on each subscription. filter
                // and sortBy are passed as given.
                val fixedTypes = if (types.isNullOrEmpty()) null else types
                val fixedIncludingTags = if (includingTags.isNullOrEmpty()) null else includingTags
                val fixedExcludingTags = if (excludingTags.isNullOrEmpty()) null else excludingTags
                // Uses isNullOrBlank rather than isNullOrEmpty, so a keyword of "  " is sent as
                // null, the same as no keyword.
                val fixedKeyword = if (keyword.isNullOrBlank()) null else keyword
                return@flatMap it.queryChannels(
                    includingTags = fixedIncludingTags,
                    excludingTags = fixedExcludingTags,
                    types = fixedTypes,
                    filter = filter,
                    sortBy = sortBy,
                    isDeleted = isDeleted,
                    excludeArchived = excludeArchived,
                    keyword = fixedKeyword,
                    limit = options.limit,
                    token = options.token
                )
            }
    }

    /**
     * The default empty list is forwarded as it is, with no conversion to null.
     */
    fun getChannels(channelIds: List<String> = emptyList()): Single<ChannelQueryDto> {
        return AmityHttpClient.get(ChannelApi::class).flatMap { it.getChannels(channelIds) }
    }

    /**
     * Each pair is (channel id, last message index). For example, listOf("c1" to 5) gives the body
     * {"channels":[{"id":"c1","last_message_index":5}]}, and an empty list sends {"channels":[]}.
     */
    fun bulkMarkRead(channels: List<Pair<String, Int>>): Single<JsonObject> {
        return AmityHttpClient.get(ChannelApi::class).flatMap { api ->
            val request = JsonArray().apply {
                channels.forEach { (id, index) ->
                    add(JsonObject().apply {
                        addProperty("id", id)
                        addProperty("last_message_index", index)
                    })
                }
            }.let { JsonObject().apply { add("channels", it) } }
            api.bulkMarkRead(request)
        }
    }

    /**
     * The response body is discarded by ignoreElement, so the Completable only completes or
     * carries the API error. unarchiveChannel below follows the same pattern.
     */
    fun archiveChannel(channelId: String): Completable {
        return AmityHttpClient.get(ChannelApi::class)
            .flatMapCompletable { api -> api.archiveChannel(channelId).ignoreElement() }
    }

    fun unarchiveChannel(channelId: String): Completable {
        return AmityHttpClient.get(ChannelApi::class)
            .flatMapCompletable { api -> api.unarchiveChannel(channelId).ignoreElement() }
    }

    /**
     * A null archives list gives an empty result, and entries whose channelId is null are dropped.
     */
    fun getArchivedChannelIds(): Single<List<String>> {
        return AmityHttpClient.get(ChannelApi::class)
            .flatMap { api -> api.getArchivedChannelIds() }
            .map { dto -> dto.archives?.mapNotNull { it.channelId } ?: emptyList() }
    }

    /**
     * Calls the same endpoint as getArchivedChannelIds but keeps whole entries, including any
     * entries with a null channelId.
     */
    fun getArchivedChannelEntries(): Single<List<ChannelArchiveEntryDto>> {
        return AmityHttpClient.get(ChannelApi::class)
            .flatMap { api -> api.getArchivedChannelIds() }
            .map { dto -> dto.archives ?: emptyList() }
    }

    fun searchChannels(
        query: String? = null,
        exactMatch: Boolean? = null,
        isMemberOnly: Boolean? = null,
        types: List<String>? = null,
        tags: List<String>? = null,
        sortBy: String? = null,
        orderBy: String? = null,
        limit: Int? = null,
        token: String? = null
    ): Single<ChannelQueryDto> {
        // Only types and tags are turned into null when empty. query is passed as given, so a
        // blank query is sent as it is, unlike keyword in queryChannels. limit and token go
        // straight to the API and are not taken from QueryOptionsRequestParams.
        return AmityHttpClient.get(ChannelApi::class).flatMap {
            val fixedTypes = if (types.isNullOrEmpty()) null else types
            val fixedTags = if (tags.isNullOrEmpty()) null else tags
            it.searchChannels(
                query = query,
                exactMatch = exactMatch,
                isMemberOnly = isMemberOnly,
                types = fixedTypes,
                tags = fixedTags,
                sortBy = sortBy,
                orderBy = orderBy,
                limit = limit,
                token = token
            )
        }
    }

}
