/*
 * Declares the Retrofit HTTP endpoints for chat messages, each returning an RxJava Single that
 * emits one decoded response or an error. Most calls answer with a MessageQueryDto, which carries
 * messages together with their users and files. Pin and unpin answer with a ChannelQueryDto, and
 * the flag check returns a raw JsonObject. Create, flag and update send a request object as the
 * body; the other calls name a message by id in the path or filter through query parameters.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateMessageRequest
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.api.socket.request.MessageUpdateDataRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface MessageApi {

    @POST("api/v5/messages")
    fun createMessage(@Body request: CreateMessageRequest): Single<MessageQueryDto>

    /**
     * POST here and DELETE below target the same flags path, so the HTTP method alone decides
     * whether a flag is added or removed.
     */
    @POST("api/v5/messages/{messageId}/flags")
    fun flagMessage(
        @Path("messageId") id: String,
        @Body request: FlagContentRequest
    ): Single<MessageQueryDto>

    @DELETE("api/v5/messages/{messageId}/flags")
    fun unflagMessage(
        @Path("messageId") id: String
    ): Single<MessageQueryDto>

    @GET("api/v5/messages/{messageId}")
    fun getMessage(
        @Path("messageId") id: String
    ): Single<MessageQueryDto>

    @PUT("api/v5/messages/{messageId}")
    fun updateMessage(@Path("messageId") id: String, @Body body: MessageUpdateDataRequest): Single<MessageQueryDto>

    @DELETE("api/v5/messages/{messageId}")
    fun deleteMessage(
        @Path("messageId") id: String
    ): Single<MessageQueryDto>

    /**
     * A GET on the same flags path reports the caller's flag state as untyped JSON, so callers
     * must read its fields themselves.
     */
    @GET("api/v5/messages/{messageId}/flags")
    fun isFlaggedByMe(
        @Path("messageId") id: String
    ): Single<JsonObject>

    /**
     * Every filter defaults to null, and Retrofit leaves out any query parameter whose value is
     * null, so callers pass only the filters they need. A list repeats its key once per element:
     * tags ["a", "b"] become includeTags[]=a&includeTags[]=b. The options[...] entries are marked
     * encoded, so neither their names nor their values are escaped, and values must already be
     * URL-safe.
     */
    @GET("api/v5/messages")
    fun queryMessages(
        @Query("messageFeedId") subChannelId: String? = null,
        @Query("filterByParentId") filterByParentId: Boolean? = null,
        @Query("parentId") parentId: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("includeTags[]") tags: List<String>? = null,
        @Query("excludeTags[]") excludeTags: List<String>? = null,
        @Query(value = "dataType", encoded = true) dataType: String? = null,
        @Query(value = "options[around]", encoded = true) around: String? = null,
        @Query(value = "options[skip]", encoded = true) skip: Int? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[sortBy]", encoded = true) sortBy: String? = null,
        @Query(value = "options[token]", encoded = true) token: String? = null
    ): Single<MessageQueryDto>

    /**
     * Search uses its own path, and query is its only required parameter. Paging works only
     * through options[limit] and a token; unlike queryMessages, there is no skip or around option.
     */
    @GET("api/v2/search/messages")
    fun searchMessages(
        @Query("query") query: String,
        @Query("exactMatch") exactMatch: Boolean? = null,
        @Query("channelId") channelId: String? = null,
        @Query("messageFeedId") messageFeedId: String? = null,
        @Query("userIds[]") userIds: List<String>? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("types[]") messageTypes: List<String>? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]", encoded = true) token: String? = null
    ): Single<MessageQueryDto>

    /**
     * Pinning and unpinning return channel data rather than message data.
     */
    @POST("api/v5/messages/{messageId}/pin")
    fun pinMessage(
        @Path("messageId") id: String
    ): Single<ChannelQueryDto>

    @DELETE("api/v5/messages/{messageId}/pin")
    fun unpinMessage(
        @Path("messageId") id: String
    ): Single<ChannelQueryDto>

}
