/*
 * Declares the Retrofit endpoints for comments: create, edit, delete, list, fetch by ids, flag and
 * unflag, check the active user's flag, approve, decline and read a community's review queue. A
 * list request goes through getComments, which spreads a CommentQueryRequest over the flat query
 * parameters of queryCommentList. Each call returns an RxJava Single that emits the parsed answer
 * or fails with the request's error.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.google.gson.JsonObject
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentDeclineRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Comments: each answer is a page of comments with the users and files they refer to. Retrofit
 * omits a query parameter whose value is null.
 */
internal interface CommentApi {

    /**
     * The new comment is sent as the request body.
     */
    @POST("api/v3/comments")
    fun createComment(@Body request: CommentCreateRequest): Single<EkoCommentAndUserListDto>

    /**
     * The comment id fills the path, and the changes go in the body.
     */
    @PUT("api/v3/comments/{commentId}")
    fun updateComment(@Path("commentId") commentId: String, @Body request: CommentUpdateRequest): Single<EkoCommentAndUserListDto>

    /**
     * Deletion uses the v4 path while the other calls use v3. permanent is always sent as true or
     * false, because hardDelete is not nullable.
     */
    @DELETE("api/v4/comments/{commentId}")
    fun deleteComment(
        @Path("commentId") commentId: String,
        @Query("permanent") hardDelete: Boolean,
    ): Single<EkoDeletionDto>

    /**
     * Delegates directly to getComments, so both entry points send the same request.
     */
    fun queryComments(request: CommentQueryRequest): Single<EkoCommentAndUserListDto> = getComments(request)

    /**
     * The request goes out as query parameters.
     */
    fun getComments(request: CommentQueryRequest): Single<EkoCommentAndUserListDto> = queryCommentList(
        referenceId = request.referenceId,
        referenceType = request.referenceType,
        filterByParentId = request.isFilterByParentId,
        parentId = request.parentCommentId,
        isDeleted = request.isDeleted,
        sortBy = request.sortBy,
        dataTypes = request.filter?.dataTypes,
        matchType = request.filter?.matchType,
        after = request.options.after,
        before = request.options.before,
        first = request.options.first,
        last = request.options.last,
        skip = request.options.skip,
        limit = request.options.limit,
        type = request.options.type,
        token = request.options.token,
    )

    /**
     * referenceId, referenceType and filterByParentId are always sent. The other parameters are
     * sent only when they are set. A list of data types repeats the parameter once for each value,
     * so ["text","image"] gives dataTypes[values][]=text&dataTypes[values][]=image. The options
     * values are marked encoded, so Retrofit sends them without percent-encoding them. A paging
     * token must therefore already be safe to place in a URL.
     */
    @GET("api/v3/comments")
    fun queryCommentList(
        @Query("referenceId") referenceId: String,
        @Query("referenceType") referenceType: String,
        @Query("filterByParentId") filterByParentId: Boolean,
        @Query("parentId") parentId: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("dataTypes[values][]") dataTypes: List<String>? = null,
        @Query("dataTypes[matchType]") matchType: String? = null,
        @Query("options[after]", encoded = true) after: String? = null,
        @Query("options[before]", encoded = true) before: String? = null,
        @Query("options[first]", encoded = true) first: Int? = null,
        @Query("options[last]", encoded = true) last: Int? = null,
        @Query("options[skip]", encoded = true) skip: Int? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[type]", encoded = true) type: String? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EkoCommentAndUserListDto>

    /**
     * Each id becomes its own commentIds[] parameter, and an empty list sends none.
     */
    @GET("api/v3/comments/list")
    fun getCommentByIds(@Query("commentIds[]") commentIds: List<String>): Single<EkoCommentAndUserListDto>

    /**
     * The body carries the flag request for the comment named in the path.
     */
    @POST("api/v3/comments/{commentId}/flag")
    fun flagComment(@Path("commentId") commentId: String, @Body request: FlagContentRequest): Single<EkoCommentAndUserListDto>

    /**
     * Unflagging is a DELETE on the unflag path and needs no body.
     */
    @DELETE("api/v3/comments/{commentId}/unflag")
    fun unflagComment(@Path("commentId") commentId: String): Single<EkoCommentAndUserListDto>

    /**
     * The answer is untyped JSON rather than a comment page, so the flag has to be read out of the
     * object.
     */
    @GET("api/v3/comments/{commentId}/isflagbyme")
    fun isFlaggedByMe(@Path("commentId") commentId: String): Single<JsonObject>

    /**
     * Approval needs only the comment id.
     */
    @POST("api/v3/comments/{commentId}/approve")
    fun approveComment(@Path("commentId") commentId: String): Single<EkoCommentAndUserListDto>

    /**
     * Unlike approval, declining also sends a request body.
     */
    @POST("api/v3/comments/{commentId}/decline")
    fun declineComment(@Path("commentId") commentId: String, @Body request: CommentDeclineRequest): Single<EkoCommentAndUserListDto>

    /**
     * Lists a community's comments that are awaiting review, optionally narrowed to one post and a
     * date range. The dates and timezone are passed through as the strings given. limit and token
     * page through the queue in the same way as the options of queryCommentList.
     */
    @GET("api/v3/communities/{communityId}/comments/review-queue")
    fun getCommentReviewQueue(
        @Path("communityId") communityId: String,
        @Query("postId") postId: String? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null,
        @Query("timezone") timeZone: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EkoCommentAndUserListDto>
}
