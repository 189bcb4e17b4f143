/*
 * Retrofit endpoints for posts across API versions v1, v3, v4 and v5. Each returns an RxJava 3
 * Single that sends the request on subscription. Most calls answer with an EkoPostQueryDto page;
 * approve, decline and isFlaggedByMe return raw JSON, and forYouFeed has its own response type.
 * List-valued parameters are sent as one repeated bracketed name per element.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.google.gson.JsonObject
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.dto.ForYouFeedResponseDto
import com.syvavia.ekosdk.internal.api.socket.request.CreatePostV4Request
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.api.socket.request.PostUpdateRequest
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Posts: each answer is a page of posts with the users, files, communities and comments they
 * refer to. Retrofit omits a query parameter whose value is null.
 */
interface PostApi {

    /**
     * A single post comes back as a page holding it.
     */
    @GET("api/v3/posts/{postId}")
    fun getPost(@Path("postId") postId: String): Single<EkoPostQueryDto>

    /**
     * Retrofit adds one postIds[] pair per id, for example two pairs for two ids; an empty list
     * sends none.
     */
    @GET("api/v3/posts/list")
    fun getPostByIds(@Query("postIds[]") postIds: List<String>): Single<EkoPostQueryDto>

    /**
     * Creation uses the v4 request body.
     */
    @POST("api/v4/posts")
    fun createPost(@Body request: CreatePostV4Request): Single<EkoPostQueryDto>

    @PUT("api/v4/posts/{postId}")
    fun updatePost(@Path("postId") postId: String, @Body request: PostUpdateRequest): Single<EkoPostQueryDto>

    /**
     * permanent is non-null, so it is always sent, as true or false.
     */
    @DELETE("api/v4/posts/{postId}")
    fun deletePost(
        @Path("postId") postId: String,
        @Query("permanent") hardDelete: Boolean,
    ): Single<EkoDeletionDto>

    /**
     * The response stays raw JsonObject rather than a post page.
     */
    @POST("api/v3/posts/{postId}/approve")
    fun approvePost(@Path("postId") postId: String): Single<JsonObject>

    /**
     * Also returns raw JsonObject.
     */
    @POST("api/v3/posts/{postId}/decline")
    fun declinePost(@Path("postId") postId: String): Single<JsonObject>

    /**
     * The body carries the flag request; the answer is the post page.
     */
    @POST("api/v3/posts/{postId}/flag")
    fun flagPost(@Path("postId") postId: String, @Body request: FlagContentRequest): Single<EkoPostQueryDto>

    /**
     * A DELETE on the unflag path removes the current user's flag.
     */
    @DELETE("api/v3/posts/{postId}/unflag")
    fun unflagPost(@Path("postId") postId: String): Single<EkoPostQueryDto>

    /**
     * The caller must read the answer out of the raw JsonObject.
     */
    @GET("api/v3/posts/{postId}/isflagbyme")
    fun isFlaggedByMe(@Path("postId") postId: String): Single<JsonObject>

    /**
     * The body sets or clears the post's pinned product.
     */
    @PUT("api/v4/posts/{postId}/pin")
    fun togglePinPost(@Path("postId") postId: String, @Body request: RequestBody): Single<EkoPostQueryDto>

    /**
     * targetType and targetId are required and always sent. Each list parameter repeats its
     * bracketed name, and options[limit] and options[token] are sent without percent-encoding.
     */
    @GET("api/v4/posts")
    fun queryPosts(
        @Query("targetType") targetType: String,
        @Query("targetId") targetId: String,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("feedType[]") feedType: List<String>? = null,
        @Query("dataTypes[]") dataTypes: List<String>? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("matchingOnlyParentPost") matchingOnlyParentPost: Boolean? = null,
        @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EkoPostQueryDto>

    /**
     * The user is in the path, and feedSources[] narrows which sources are included.
     */
    @GET("api/v4/user-feeds/{userId}")
    fun getUserFeed(
        @Path("userId") userId: String,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("feedSources[]") feedSources: List<String>? = null,
        @Query("dataTypes[]") dataTypes: List<String>? = null,
        @Query("matchingOnlyParentPost") matchingOnlyParentPost: Boolean? = null,
        @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EkoPostQueryDto>

    /**
     * Every filter is optional. Here feedType is a single value, while queryPosts takes a list.
     */
    @GET("api/v3/search/posts")
    fun searchPosts(
        @Query("targetType") targetType: String? = null,
        @Query("targetId") targetId: String? = null,
        @Query("hashtags[]") hashtags: List<String>? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("feedType") feedType: String? = null,
        @Query("dataTypes[]") dataTypes: List<String>? = null,
        @Query("matchingOnlyParentPost") matchingOnlyParentPost: Boolean? = null,
        @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EkoPostQueryDto>

    /**
     * query is the only required parameter. Unlike searchPosts, there is no isDeleted or hashtag
     * filter.
     */
    @GET("api/v1/semantic-search/posts")
    fun semanticSearchPosts(
        @Query("query") query: String,
        @Query("targetType") targetType: String? = null,
        @Query("targetId") targetId: String? = null,
        @Query("dataTypes[]") dataTypes: List<String>? = null,
        @Query("matchingOnlyParentPost") matchingOnlyParentPost: Boolean? = null,
        @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EkoPostQueryDto>

    /**
     * The current user's global feed. resolveParent is sent only when not null.
     */
    @GET("api/v4/me/global-feeds")
    fun getGlobalFeed(
        @Query("dataTypes[]") dataTypes: List<String>? = null,
        @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
        @Query("resolveParent") resolveParent: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EkoPostQueryDto>

    /**
     * Same path on v5, taking only includeMixedStructure and the paging options.
     */
    @GET("api/v5/me/global-feeds")
    fun getCustomRankingGlobalFeed(
        @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EkoPostQueryDto>

    /**
     * Pages by cursor rather than by token.
     */
    @GET("api/v1/me/for-you-feed")
    fun forYouFeed(
        @Query("cursor") cursor: String? = null,
        @Query("dataTypes[]") dataTypes: List<String>? = null,
    ): Single<ForYouFeedResponseDto>

    /**
     * targetTypes, limit and sortBy are non-null, so they are always sent. There is no token
     * parameter, so this returns a single page.
     */
    @GET("api/v4/posts/live-rooms")
    fun getLiveRoomPosts(
        @Query("targetTypes[]") targetTypes: List<String>,
        @Query("targetIds[]") targetIds: List<String>? = null,
        @Query("options[limit]", encoded = true) limit: Int,
        @Query("sortBy") sortBy: String,
    ): Single<EkoPostQueryDto>
}
