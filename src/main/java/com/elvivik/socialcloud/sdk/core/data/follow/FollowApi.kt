/*
 * Declares the Retrofit endpoints for follows and blocks. They cover follow info, paged followers
 * and followings for the current user or another user, follow requests and unfollowing, and
 * blocking, unblocking and listing blocks. Paged calls take an optional limit and token, and
 * follow listings also take a status; Retrofit leaves out null query values.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import com.syvavia.ekosdk.internal.api.dto.EkoFollowListDto
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto

import io.reactivex.rxjava3.core.Single

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FollowApi {

    @GET("api/v4/me/followInfo")
    fun getMyFollowInfo(): Single<EkoFollowListDto>

    /**
     * userId defaults to null, but Retrofit rejects a null path value when the call is made, so
     * callers must pass an id here and in every path-based call below.
     */
    @GET("api/v5/users/{userId}/followInfo")
    fun getUserFollowInfo(
        @Path("userId") userId: String? = null
    ): Single<EkoFollowListDto>

    /**
     * The token from a previous page continues the listing, and status is sent as a raw string.
     */
    @GET("api/v4/me/followers")
    fun queryMyFollowers(
        @Query("status") status: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoFollowQueryDto>

    @GET("api/v4/me/following")
    fun queryMyFollowings(
        @Query("status") status: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoFollowQueryDto>

    @GET("api/v4/users/{userId}/followers")
    fun queryUserFollowers(
        @Path("userId") userId: String? = null,
        @Query("status") status: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoFollowQueryDto>

    @GET("api/v4/users/{userId}/following")
    fun queryUserFollowings(
        @Path("userId") userId: String? = null,
        @Query("status") status: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoFollowQueryDto>

    /**
     * Follow actions pair by path. POST on following sends a request, POST on followers accepts
     * one, and DELETE on each declines or unfollows.
     */
    @POST("api/v4/me/following/{userId}")
    fun requestFollow(@Path("userId") userId: String? = null): Single<EkoFollowListDto>

    @POST("api/v4/me/followers/{userId}")
    fun acceptFollow(@Path("userId") userId: String? = null): Single<EkoFollowListDto>

    @DELETE("api/v4/me/followers/{userId}")
    fun declineFollow(@Path("userId") userId: String? = null): Single<EkoFollowListDto>

    @DELETE("api/v4/me/following/{userId}")
    fun unfollow(@Path("userId") userId: String? = null): Single<EkoFollowListDto>

    /**
     * Block and unblock return the paged query DTO type, unlike the follow actions, which return
     * the follow-info DTO.
     */
    @POST("api/v4/me/user-blocks/{userId}")
    fun blockUser(@Path("userId") userId: String? = null): Single<EkoFollowQueryDto>

    @DELETE("api/v4/me/user-blocks/{userId}")
    fun unblockUser(@Path("userId") userId: String? = null): Single<EkoFollowQueryDto>

    @GET("api/v4/me/user-blocks")
    fun queryBlockedUsers(
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoFollowQueryDto>

    @GET("api/v4/me/blockers")
    fun queryBlockingUsers(
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoFollowQueryDto>

}
