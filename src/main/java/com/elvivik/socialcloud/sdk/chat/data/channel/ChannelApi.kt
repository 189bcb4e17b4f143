/*
 * Declares the channel calls of the REST API for Retrofit, each returning a Single. The v3 channel
 * calls answer with a page of channels, while the archive calls under api/v1 answer with plain
 * JSON or the archive list. Paging calls take a limit and the token of the previous page, and a
 * null optional parameter is left out of the URL.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.google.gson.JsonObject
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.ChannelUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateChannelRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateConversationWithUserIdsRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Channels: each answer is a page of channels with the user's memberships and the users they refer
 * to. Retrofit omits a query parameter whose value is null.
 */
interface ChannelApi {

    /**
     * Creates a channel from the request; the answer has the same shape as the other v3 channel
     * calls.
     */
    @POST("api/v3/channels")
    fun createChannel(@Body request: CreateChannelRequest): Single<ChannelQueryDto>

    /**
     * Opens a conversation with the users listed in the request.
     */
    @POST("api/v3/channels/conversation")
    fun createConversation(@Body request: CreateConversationWithUserIdsRequest): Single<ChannelQueryDto>

    /**
     * The channel id goes into the path and the body carries the fields to change.
     */
    @PUT("api/v3/channels/{channelId}")
    fun updateChannel(@Path("channelId") channelId: String, @Body request: ChannelUpdateRequest): Single<ChannelQueryDto>

    @GET("api/v3/channels/{channelId}")
    fun getChannel(@Path("channelId") channelId: String): Single<ChannelQueryDto>

    /**
     * Retrofit repeats the channelIds[] parameter once per id in the list.
     */
    @GET("api/v3/channels/list")
    fun getChannels(@Query("channelIds[]") channelIds: List<String>): Single<ChannelQueryDto>

    /**
     * Joining is a POST on the channel's join path.
     */
    @POST("api/v3/channels/{channelId}/join")
    fun joinChannel(@Path("channelId") channelId: String): Single<ChannelQueryDto>

    /**
     * Leaving is a DELETE on the channel's leave path, not a POST like join.
     */
    @DELETE("api/v3/channels/{channelId}/leave")
    fun leaveChannel(@Path("channelId") channelId: String): Single<ChannelQueryDto>

    /**
     * Every filter defaults to null and is then left out of the URL. Limit and token go under
     * options[...] with encoded = true, so Retrofit does not percent-encode the brackets in their
     * names or the token's characters.
     */
    @GET("api/v3/channels")
    fun queryChannels(
        @Query("keyword") keyword: String? = null,
        @Query("types[]") types: List<String>? = null,
        @Query("filter") filter: String? = null,
        @Query("tags[]") includingTags: List<String>? = null,
        @Query("excludeTags[]") excludingTags: List<String>? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("excludeArchived") excludeArchived: Boolean? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<ChannelQueryDto>

    /**
     * Searches channels by text. exactMatch and isMemberOnly narrow the results, and sortBy with
     * orderBy set their order. Paging works as in queryChannels.
     */
    @GET("api/v3/search/channels")
    fun searchChannels(
        @Query("query") query: String? = null,
        @Query("exactMatch") exactMatch: Boolean? = null,
        @Query("isMemberOnly") isMemberOnly: Boolean? = null,
        @Query("types[]") types: List<String>? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<ChannelQueryDto>

    /**
     * The body lists each channel with the index of the last message read in it.
     */
    @POST("api/v3/channels/seen")
    fun bulkMarkRead(@Body request: JsonObject): Single<JsonObject>

    /**
     * Archiving is a POST and unarchiving a DELETE on the same v1 path; both answer with plain
     * JSON.
     */
    @POST("api/v1/channels/{channelId}/archive")
    fun archiveChannel(@Path("channelId") channelId: String): Single<JsonObject>

    @DELETE("api/v1/channels/{channelId}/archive")
    fun unarchiveChannel(@Path("channelId") channelId: String): Single<JsonObject>

    /**
     * Lists the user's archived channels, each with its archive time. The archives list itself may
     * be null in the answer.
     */
    @GET("api/v1/channels/archives")
    fun getArchivedChannelIds(): Single<ChannelArchiveListDto>
}
