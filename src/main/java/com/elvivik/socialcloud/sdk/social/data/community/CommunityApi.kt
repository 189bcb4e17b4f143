package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.dto.community.JoinRequestQueryDto
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.socket.request.CommunityCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityUpdateRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CommunityApi {

    /**
     * This API retrieves a list communities filtered by specified query parameters.
     * @param keyword
     * @param includeDiscoverablePrivateCommunity
     * @param categoryId
     * @param filter
     * @param sortBy
     * @param isDeleted
     * @param tags
     * @param limit
     * @param token
     * @return CommunityListQueryDto
     */
    @GET("api/v3/communities")
    fun queryCommunities(
        @Query("keyword") keyword: String? = null,
        @Query("includeDiscoverablePrivateCommunity") includeDiscoverablePrivateCommunity: Boolean? = null,
        @Query("categoryId") categoryId: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("tags[]", encoded = true) tags: List<String>? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null
    ): Single<CommunityListQueryDto>
    /**
     * This API allows client to get community using community IDs.
     * @param communityId
     * @param includeDiscoverablePrivateCommunity
     * @return CommunityListQueryDto
     */
    @GET("api/v3/communities/list")
    fun getCommunityByIds(
        @Query("communityIds[]") communityId: List<String>,
        @Query("includeDiscoverablePrivateCommunity") includeDiscoverablePrivateCommunity: Boolean? = null
    ): Single<CommunityListQueryDto>


    /**
     * This API allows client to get community by ID.
     * @param communityId
     * @return CommunityListQueryDto
     */
    @GET("api/v3/communities/{communityId}")
    fun getCommunity(
        @Path("communityId") communityId: String
    ): Single<CommunityListQueryDto>


    /**
     * This API deletes a community by ID.
     * @param communityId An id of community to be deleted
     * @return EkoDeletionDto
     */
    @DELETE("api/v3/communities/{communityId}")
    fun deleteCommunity(
        @Path("communityId") communityId: String
    ): Single<EkoDeletionDto>

    /**
     * This API allows client to update a community by ID.
     * @param communityId
     * @param request
     * @return CommunityListQueryDto
     */
    @PUT("api/v3/communities/{communityId}")
    fun updateCommunity(
        @Path("communityId") communityId: String,
        @Body request: CommunityUpdateRequest
    ): Single<CommunityListQueryDto>

    /**
     * This API allows client to create a community.
     * @param request
     * @return CommunityListQueryDto
     */
    @POST("api/v3/communities")
    fun createCommunity(
        @Body request: CommunityCreateRequest
    ): Single<CommunityListQueryDto>

    /**
     * This API joins a user to a community.
     * @param communityId
     * @return CommunityListQueryDto
     */
    @POST("api/v3/communities/{communityId}/join")
    fun joinCommunity(
        @Path("communityId") communityId: String
    ): Single<CommunityListQueryDto>

    /**
     * This API allows client to get trending communities.
     * @param includeDiscoverablePrivateCommunity
     * @param limit
     * @param token
     * @return CommunityListQueryDto
     */
    @GET("api/v3/communities/top-trending")
    fun getTrendingCommunities(
        @Query("includeDiscoverablePrivateCommunity") includeDiscoverablePrivateCommunity: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null
    ): Single<CommunityListQueryDto>

    /**
     * This API allows client to get recommended communities.
     * @param includeDiscoverablePrivateCommunity
     * @param limit
     * @param token
     * @return CommunityListQueryDto
     */
    @GET("api/v3/communities/recommended")
    fun getRecommendedCommunities(
        @Query("includeDiscoverablePrivateCommunity") includeDiscoverablePrivateCommunity: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null
    ): Single<CommunityListQueryDto>

    /**
     * This API removes a user from the community.
     * @param communityId An id of community.
     * @return CommunityListQueryDto
     */
    @DELETE("api/v3/communities/{communityId}/leave")
    fun leaveCommunity(
        @Path("communityId") communityId: String
    ): Single<CommunityListQueryDto>

    /**
     * This API allows client to search community.
     * @param query
     * @param filter
     * @param categoryIds
     * @param includeDiscoverablePrivateCommunity
     * @param tags
     * @param limit
     * @param token
     * @return CommunityListQueryDto
     */
    @GET("api/v1/semantic-search/communities")
    fun searchCommunities(
        @Query("query") query: String,
        @Query("filter") filter: String? = null,
        @Query("categoryIds[]", encoded = true) categoryIds: List<String>,
        @Query("includeDiscoverablePrivateCommunity") includeDiscoverablePrivateCommunity: Boolean? = null,
        @Query("tags[]", encoded = true) tags: List<String>,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<CommunityListQueryDto>

    /**
     * @param communityId
     */
    @POST("api/v4/communities/{communityId}/join")
    fun joinRequest(
        @Path("communityId") communityId: String
    ): Single<JoinRequestQueryDto>

    /**
     * Shares its path with joinRequest (POST) and cancelJoinRequest (DELETE); only the HTTP method
     * tells them apart. Every filter is optional and dropped when null, so calling with only
     * communityId sends no filters. limit and token go under options[...] keys like the other
     * paged calls in this interface.
     */
    @GET("api/v4/communities/{communityId}/join")
    fun getJoinRequest(
        @Path("communityId") communityId: String,
        @Query("status") status: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("targetType") targetType: String? = null,
        @Query("type") type: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null
    ): Single<JoinRequestQueryDto>

    /**
     * Unlike getCommunityByIds, the IDs here are sent unescaped because of encoded = true. The
     * list is required but may be empty, in which case no communityIds[] key is sent at all.
     */
    @GET("api/v4/communities/join/requests")
    fun getLatestJoinRequest(
        @Query("communityIds[]", encoded = true) communityIds: List<String>
    ): Single<JoinRequestQueryDto>


    /**
     * @param communityId String The unique identifier of the community
     * @return JoinRequestQueryDto
     */
    @GET("api/v4/communities/{communityId}/join/me")
    fun getMyJoinRequest(
        @Path("communityId") communityId: String
    ): Single<JoinRequestQueryDto>


    /**
     * @param communityId String The unique identifier of the community
     * @return EkoDeletionDto
     */
    @DELETE("api/v4/communities/{communityId}/join")
    fun cancelJoinRequest(
        @Path("communityId") communityId: String
    ): Single<EkoDeletionDto>


    /**
     * @param communityId String The unique identifier of the community
     * @param userId String The unique identifier of the user
     * @return EkoDeletionDto
     */
    @POST("api/v4/communities/{communityId}/join/approve")
    fun approveJoinRequest(
        @Path("communityId") communityId: String,
        @Query("userId") userId: String
    ): Single<EkoDeletionDto>


    /**
     * @param communityId String The unique identifier of the community
     * @param userId String The unique identifier of the user
     * @return EkoDeletionDto
     */
    @POST("api/v4/communities/{communityId}/join/reject")
    fun rejectJoinRequest(
        @Path("communityId") communityId: String,
        @Query("userId") userId: String
    ): Single<EkoDeletionDto>
}
