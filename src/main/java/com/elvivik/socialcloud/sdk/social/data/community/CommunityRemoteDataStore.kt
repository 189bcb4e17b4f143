/*
 * Single-returning wrappers over the server's community endpoints: reads, paged and recommendation
 * queries, create, update, delete, join and leave, and the join request calls. Each method hands
 * its arguments to the matching CommunityApi method through call(). The request lambda runs only
 * after the service Single emits, once the result is subscribed. Paged queries take their page
 * size and cursor from QueryOptionsRequestParams.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.dto.community.JoinRequestQueryDto
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityStorySettings
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.socket.request.CommunityCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * The community calls of the server, each on the CommunityApi service of AmityHttpClient.
 */
internal class CommunityRemoteDataStore {

    /**
     * Gets the CommunityApi service from AmityHttpClient, then flatMaps to the given call. An
     * error while getting the service fails the Single before any request lambda runs.
     */
    private fun <T : Any> call(request: (CommunityApi) -> Single<T>): Single<T> =
        AmityHttpClient.get(CommunityApi::class).flatMap(request)

    fun getCommunity(communityId: String): Single<CommunityListQueryDto> =
        call { it.getCommunity(communityId) }

    fun getCommunityByIds(communityIds: List<String>): Single<CommunityListQueryDto> =
        call { it.getCommunityByIds(communityIds) }

    fun queryCommunities(
        keyword: String?,
        categoryId: String?,
        filter: String?,
        sortBy: String?,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean?,
        tags: List<String>?,
        options: QueryOptionsRequestParams,
    ): Single<CommunityListQueryDto> = call {
        // Arguments go to the API in its own order, with includeDiscoverablePrivateCommunity
        // second rather than in this method's order. Limit and token come last, from options.
        it.queryCommunities(
            keyword, includeDiscoverablePrivateCommunity, categoryId, filter, sortBy, isDeleted, tags,
            options.limit, options.token
        )
    }

    fun searchCommunities(
        query: String,
        filter: String?,
        categoryIds: List<String>,
        includeDiscoverablePrivateCommunity: Boolean?,
        tags: List<String>,
        options: QueryOptionsRequestParams,
    ): Single<CommunityListQueryDto> = call {
        // Here the category ids and tags are required lists, while the filter and the
        // private-community switch may be null. Limit and token again come last.
        it.searchCommunities(
            query, filter, categoryIds, includeDiscoverablePrivateCommunity, tags, options.limit, options.token
        )
    }

    fun getRecommendedCommunities(
        options: QueryOptionsRequestParams,
        includeDiscoverablePrivateCommunity: Boolean,
    ): Single<CommunityListQueryDto> = call {
        // Recommended and trending queries take only the private-community switch and the paging
        // options.
        it.getRecommendedCommunities(includeDiscoverablePrivateCommunity, options.limit, options.token)
    }

    fun getTrendingCommunities(
        options: QueryOptionsRequestParams,
        includeDiscoverablePrivateCommunity: Boolean,
    ): Single<CommunityListQueryDto> = call {
        it.getTrendingCommunities(includeDiscoverablePrivateCommunity, options.limit, options.token)
    }

    fun createCommunity(
        displayName: String,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        userIds: List<String>?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        needApprovalOnCommentCreation: Boolean?,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean?,
        requiresJoinApproval: Boolean?,
        tags: List<String>?,
    ): Single<CommunityListQueryDto> {
        // CommunityCreateRequest is built positionally, so the argument order must match the
        // request class. storySettings is reduced to its allowComment flag, which is null when no
        // settings are given.
        val request = CommunityCreateRequest(
            displayName, description, categoryIds, isPublic, metadata, userIds, avatarFileId,
            needApprovalOnPostCreation, needApprovalOnCommentCreation, onlyAdminCanPost,
            storySettings?.allowComment, isDiscoverable, requiresJoinApproval, tags
        )
        return call { it.createCommunity(request) }
    }

    fun updateCommunity(
        communityId: String,
        displayName: String?,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        needApprovalOnCommentCreation: Boolean?,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean?,
        requiresJoinApproval: Boolean?,
        tags: List<String>?,
    ): Single<CommunityListQueryDto> {
        // Named arguments are used here, unlike in create, so their order does not matter. Null
        // fields are passed through as null. The community id goes into the request body and again
        // as a separate argument to updateCommunity.
        val request = CommunityUpdateRequest(
            communityId = communityId,
            displayName = displayName,
            description = description,
            isPublic = isPublic,
            categoryIds = categoryIds,
            metadata = metadata,
            avatarFileId = avatarFileId,
            needApprovalOnPostCreation = needApprovalOnPostCreation,
            needApprovalOnCommentCreation = needApprovalOnCommentCreation,
            onlyAdminCanPost = onlyAdminCanPost,
            allowCommentInStory = storySettings?.allowComment,
            isDiscoverable = isDiscoverable,
            requiresJoinApproval = requiresJoinApproval,
            tags = tags,
        )
        return call { it.updateCommunity(communityId, request) }
    }

    /**
     * Delete, approve, reject and cancel return an EkoDeletionDto rather than a community page.
     */
    fun deleteCommunity(communityId: String): Single<EkoDeletionDto> =
        call { it.deleteCommunity(communityId) }

    fun joinCommunity(communityId: String): Single<CommunityListQueryDto> =
        call { it.joinCommunity(communityId) }

    fun leaveCommunity(communityId: String): Single<CommunityListQueryDto> =
        call { it.leaveCommunity(communityId) }

    /**
     * joinRequest and the join request reads return JoinRequestQueryDto pages, the shape
     * CommunityJoinRequestQueryPersister stores.
     */
    fun joinRequest(communityId: String): Single<JoinRequestQueryDto> =
        call { it.joinRequest(communityId) }

    fun getJoinRequests(
        communityId: String,
        status: String?,
        sortBy: String?,
        targetType: String?,
        type: String?,
        options: QueryOptionsRequestParams,
    ): Single<JoinRequestQueryDto> = call {
        // Every filter may be null. Limit and token come from options, as in the other paged
        // queries.
        it.getJoinRequest(communityId, status, sortBy, targetType, type, options.limit, options.token)
    }

    /**
     * Calls getLatestJoinRequest with the whole id list in a single request.
     */
    fun getJoinRequestList(communityIds: List<String>): Single<JoinRequestQueryDto> =
        call { it.getLatestJoinRequest(communityIds) }

    fun getMyJoinRequest(communityId: String): Single<JoinRequestQueryDto> =
        call { it.getMyJoinRequest(communityId) }

    /**
     * Approve and reject take both a community id and a user id, while cancelJoinRequest takes
     * only the community id.
     */
    fun approveJoinRequest(communityId: String, userId: String): Single<EkoDeletionDto> =
        call { it.approveJoinRequest(communityId, userId) }

    fun rejectJoinRequest(communityId: String, userId: String): Single<EkoDeletionDto> =
        call { it.rejectJoinRequest(communityId, userId) }

    fun cancelJoinRequest(communityId: String): Single<EkoDeletionDto> =
        call { it.cancelJoinRequest(communityId) }
}
