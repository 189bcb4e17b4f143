/*
 * Reads and writes communities and community join requests by pairing remote calls with a local
 * cache. Most write and fetch methods follow one chain: call the remote store, write the response
 * through a persister, then read the stored record back and map it to the public model. The paging
 * methods pair a remote mediator with a factory for local paging sources, and a pager creator
 * joins them. The class holds no fields: each method builds its own data stores, persisters and
 * mappers, so the local store is the only state that calls share.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.amity.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityStorySettings
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequestStatus
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinResult
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityJoinRequestQueryMediator
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityQueryMediator
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySearchMediator
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySemanticSearchMediator
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The four overrides supply the remote fetch, cache lookup, cache observation and entity-to-model
 * mapping hooks declared by AmityObjectRepository for a single community.
 */
internal class CommunityRepository : AmityObjectRepository<CommunityEntity, AmityCommunity>() {

    /**
     * Emits no value and completes only after the persister has written the remote response, so a
     * read through queryFromCache or observeFromCache afterwards can find the record.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return CommunityRemoteDataStore().getCommunity(objectId)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    /**
     * A plain synchronous read of the local store with no network call; null means the community
     * is not cached.
     */
    override fun queryFromCache(objectId: String): CommunityEntity? {
        return CommunityLocalDataStore().getCommunityById(objectId)
    }

    override fun mapper(): ModelMapper<CommunityEntity, AmityCommunity> {
        return CommunityModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<CommunityEntity> {
        return CommunityLocalDataStore().observeCommunity(objectId)
    }

    /**
     * Fetches a paging data stream of Amity communities based on the specified query parameters.
     */
    fun getCommunityPagingData(
        keyword: String, 
        categoryId: String, 
        filter: AmityCommunityFilter, 
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity : Boolean,
        tags: List<String>? = null
    ) : Flowable<PagingData<AmityCommunity>> {
        // The mediator and the local source get the same keyword, category, filter, sort and
        // deletion arguments, so the rows the mediator stores are the rows the source selects and
        // pages.
        val communityQueryMediator = CommunityQueryMediator(
            keyword, categoryId, filter, sortBy, isDeleted,includeDiscoverablePrivateCommunity,tags
        )
        // A lambda rather than one instance, because the pager asks for a new PagingSource each
        // time the previous one is invalidated, and a PagingSource cannot be reused.
        val dataSourceFactory = { CommunityLocalDataStore().getCommunityPagingSource(
            keyword, categoryId, filter, sortBy, isDeleted,includeDiscoverablePrivateCommunity
        ) }

        // Pages of 15 with placeholders on, using the dynamic pager creator and a null second
        // argument.
        return DynamicQueryStreamPagerCreator(
            PagingConfig(pageSize = 15, enablePlaceholders = true),
            null,
            communityQueryMediator,
            dataSourceFactory,
            CommunityModelMapper()
        ).create().toRx3()
    }
    /**
     * Differs from getCommunityPagingData in three ways: it uses the search mediator and search
     * paging source, it passes tags to the local source as well, and it pages 20 at a time through
     * QueryStreamPagerCreator.
     */
    fun searchCommunityPagingData(
        keyword: String, 
        categoryId: String, 
        filter: AmityCommunityFilter, 
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity : Boolean,
        tags: List<String>? = null
    ) : Flowable<PagingData<AmityCommunity>> {
        val communityQueryMediator = CommunitySearchMediator(
            keyword, categoryId, filter, sortBy, isDeleted,includeDiscoverablePrivateCommunity,tags
        )
        val dataSourceFactory = { CommunityLocalDataStore().searchCommunityPagingSource(
            keyword, categoryId, filter, sortBy, isDeleted,includeDiscoverablePrivateCommunity,tags
        ) }

        return QueryStreamPagerCreator(
            PagingConfig(pageSize = 20, enablePlaceholders = true),
            null,
            communityQueryMediator,
            dataSourceFactory,
            CommunityModelMapper()
        ).create().toRx3()
    }

    /**
     * Persists the remote response first and keeps only the non-null community ids it carries, so
     * a response with ids [a, null, b] yields a local read of [a, b]. The result then follows the
     * local Flowable for those ids rather than the raw response, and each emitted entity list is
     * mapped to models.
     */
    fun getRecommendedCommunities(includeDiscoverablePrivateCommunity : Boolean): Flowable<List<AmityCommunity>> {
        return CommunityRemoteDataStore().getRecommendedCommunities(QueryOptionsRequestParams(20),includeDiscoverablePrivateCommunity)
            .flatMap { dto ->
                CommunityQueryPersister().persist(dto)
                    .andThen(Single.just(dto.communities.orEmpty().mapNotNull { it.communityId }))
            }
            .flatMapPublisher { communityIds ->
                CommunityLocalDataStore().getCommunities(communityIds)
                    .map { entities -> entities.map { CommunityModelMapper().map(it) } }
            }
    }

    /**
     * Same chain as getRecommendedCommunities, run against the trending endpoint with the same
     * request parameters.
     */
    fun getTrendingCommunities(includeDiscoverablePrivateCommunity : Boolean): Flowable<List<AmityCommunity>> {
        return CommunityRemoteDataStore().getTrendingCommunities(QueryOptionsRequestParams(20),includeDiscoverablePrivateCommunity)
            .flatMap { dto ->
                CommunityQueryPersister().persist(dto)
                    .andThen(Single.just(dto.communities.orEmpty().mapNotNull { it.communityId }))
            }
            .flatMapPublisher { communityIds ->
                CommunityLocalDataStore().getCommunities(communityIds)
                    .map { entities -> entities.map { CommunityModelMapper().map(it) } }
            }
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
        needApprovalOnCommentCreation: Boolean? = null,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean? = null,
        requiresJoinApproval: Boolean? = null,
        tags: List<String>? = null
    ): Single<AmityCommunity> {
        // The record is read back only after persist completes, so the returned model comes from
        // the local store rather than the raw response.
        return CommunityRemoteDataStore().createCommunity(
            displayName,
            description,
            categoryIds,
            isPublic,
            metadata,
            userIds,
            avatarFileId,
            needApprovalOnPostCreation,
            needApprovalOnCommentCreation,
            onlyAdminCanPost,
            storySettings,
            isDiscoverable,
            requiresJoinApproval,
            tags
        ).flatMap { dto ->
            CommunityQueryPersister().persist(dto)
                .andThen(Single.fromCallable {
                    // Reads the first community in the response. An empty response makes first()
                    // throw NoSuchElementException, and a record missing from the cache makes !!
                    // throw NullPointerException. Both are thrown inside fromCallable, so they
                    // reach the caller as an error of the Single.
                    CommunityModelMapper().map(
                        CommunityLocalDataStore().getCommunityById(dto.communities.orEmpty().first().communityId)!!
                    )
                })
        }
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
        needApprovalOnCommentCreation: Boolean? = null,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean? = null,
        requiresJoinApproval: Boolean? = null,
        tags: List<String>? = null,

    ): Single<AmityCommunity> {
        // Same persist-then-read-back chain as createCommunity, with the same failures when the
        // response is empty or the record is not cached.
        return CommunityRemoteDataStore().updateCommunity(
            communityId,
            displayName,
            description,
            categoryIds,
            isPublic,
            metadata,
            avatarFileId,
            needApprovalOnPostCreation,
            needApprovalOnCommentCreation,
            onlyAdminCanPost,
            storySettings,
            isDiscoverable,
            requiresJoinApproval,
            tags
        ).flatMap { dto ->
            CommunityQueryPersister().persist(dto)
                .andThen(Single.fromCallable {
                    CommunityModelMapper().map(
                        CommunityLocalDataStore().getCommunityById(dto.communities.orEmpty().first().communityId)!!
                    )
                })
        }
    }

    /**
     * Answers from the cache only and never fetches; null when the community is not stored
     * locally.
     */
    fun getCommunityById(communityId: String): AmityCommunity? {
        return CommunityLocalDataStore().getCommunityById(communityId)
            ?.let {
                CommunityModelMapper().map(it)
            }
    }

    /**
     * Writes the returned community payload through the community persister. The join request
     * store is not touched here; joinRequest is the method that records requests.
     */
    fun joinCommunity(communityId: String): Completable {
        return CommunityRemoteDataStore().joinCommunity(communityId)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    fun getJoinRequestPagingData(
        communityId: String,
        status: AmityJoinRequestStatus,
        sortBy: AmityCommunitySortOption? = null,
        targetType: String,
        type: String
    ): Flowable<PagingData<AmityJoinRequest>> {
        // The status enum is passed as its status string to both the mediator and the local
        // source, so both filter on the same value.
        val joinRequestQueryMediator = CommunityJoinRequestQueryMediator(
            communityId,
            status.status,
            sortBy,
            targetType,
            type
        )

        val dataSourceFactory = {
            CommunityJoinRequestLocalDataStore().getCommunityJoinRequestsPagingSource(
                communityId,
                status.status,
                sortBy,
                targetType,
                type
            )
        }

        return QueryStreamPagerCreator(
            PagingConfig(pageSize = 20, enablePlaceholders = true),
            null,
            joinRequestQueryMediator,
            dataSourceFactory,
            CommunityJoinRequestModelMapper()
        ).create().toRx3()
    }

    /**
     * Same persist-then-observe chain as getRecommendedCommunities, but for join requests. Ids
     * come from the response and nulls are dropped, so the list covers only requests the server
     * returned.
     */
    fun getJoinRequestList(communityIds: List<String>): Flowable<List<AmityJoinRequest>> {
        return CommunityRemoteDataStore().getJoinRequestList(communityIds)
            .flatMap { dto ->
                CommunityJoinRequestQueryPersister().persist(dto)
                    .andThen(Single.just(dto.joinRequests.orEmpty().mapNotNull { it.joinRequestId }))
            }
            .flatMapPublisher { joinRequestIds ->
                CommunityJoinRequestLocalDataStore().getJoinRequests(joinRequestIds)
                    .map { entities -> entities.map { CommunityJoinRequestModelMapper().map(it) } }
            }
    }

    /**
     * Reads back the first join request in the response. An empty response or a record missing
     * from the cache surfaces as an error of the Single, as in createCommunity.
     */
    fun getMyJoinRequest(communityId: String): Single<AmityJoinRequest> {
        return CommunityRemoteDataStore().getMyJoinRequest(communityId)
            .flatMap { dto ->
                CommunityJoinRequestQueryPersister().persist(dto)
                    .andThen(Single.fromCallable {
                        CommunityJoinRequestModelMapper().map(
                            CommunityJoinRequestLocalDataStore()
                                .getJoinRequest(dto.joinRequests.orEmpty().first().joinRequestId)!!
                        )
                    })
            }
    }

    fun joinRequest(communityId: String): Single<AmityJoinResult> {
        return CommunityRemoteDataStore().joinRequest(communityId)
            .flatMap { dto ->
                CommunityJoinRequestQueryPersister().persist(dto)
                    .andThen(Single.fromCallable {
                        // The community observers are notified only after the join request has
                        // been persisted, so observers that re-read see the stored request.
                        notifyChanges(communityId)
                        // A null list and an empty list both give Success. When several cached
                        // requests target this community, only the first becomes the Pending
                        // payload. For example, a cached request R gives Pending(R), and no cached
                        // request gives Success.
                        val joinRequest = getJoinRequestByTargetId(communityId)?.firstOrNull()
                        if (joinRequest == null) {
                            AmityJoinResult.Success
                        } else {
                            AmityJoinResult.Pending(joinRequest)
                        }
                    })
            }
            .onErrorResumeNext { Single.error(it) }
    }

    /**
     * The local status changes only after the remote approval succeeds; if the remote call fails,
     * the cached request keeps its old status.
     */
    fun approveJoinRequest(targetId: String, userId: String): Completable {
        return CommunityRemoteDataStore().approveJoinRequest(targetId, userId)
            .flatMapCompletable {
                CommunityJoinRequestLocalDataStore()
                    .updateJoinRequestStatus(targetId, userId, AmityJoinRequestStatus.APPROVED)
            }
    }

    /**
     * Mirror of approveJoinRequest, writing REJECTED instead of APPROVED.
     */
    fun rejectJoinRequest(targetId: String, userId: String): Completable {
        return CommunityRemoteDataStore().rejectJoinRequest(targetId, userId)
            .flatMapCompletable {
                CommunityJoinRequestLocalDataStore()
                    .updateJoinRequestStatus(targetId, userId, AmityJoinRequestStatus.REJECTED)
            }
    }

    /**
     * Only targetId goes to the server; userId is used only to pick which local record to delete.
     * Community observers are notified after the delete, so anything that re-reads sees the
     * request gone.
     */
    fun cancelJoinRequest(targetId: String, userId: String): Completable {
        return CommunityRemoteDataStore().cancelJoinRequest(targetId)
            .flatMapCompletable {
                CommunityJoinRequestLocalDataStore().deleteJoinRequest(targetId, userId)
                    .andThen(Completable.fromAction { notifyChanges(targetId) })
            }
    }

    /**
     * Returns null when the local store returns null, which callers such as joinRequest treat the
     * same as an empty list.
     */
    fun getJoinRequestByTargetId(targetId: String): List<AmityJoinRequest>? {
        return CommunityJoinRequestLocalDataStore()
            .getJoinRequestByTargetId(targetId)?.let {
                it.map { CommunityJoinRequestModelMapper().map(it) }
            }
    }
    
    /**
     * Persists whatever community payload the server returns after leaving, so cached membership
     * data follows the server.
     */
    fun leaveCommunity(communityId: String): Completable {
        return CommunityRemoteDataStore().leaveCommunity(communityId)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    /**
     * The local record is removed only after the remote delete succeeds; a remote failure leaves
     * the cache unchanged.
     */
    fun deleteCommunity(communityId: String): Completable {
        return CommunityRemoteDataStore().deleteCommunity(communityId)
            .flatMapCompletable { CommunityLocalDataStore().deleteCommunity(communityId) }
    }

    /**
     * The key creator and nonce are passed straight to the local store, and each entity it emits
     * is mapped to a model.
     */
    fun getLatestCommunity(categoryId: String,
                           filter: AmityCommunityFilter, isDeleted: Boolean?,
                           dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
                           nonce: Int): Flowable<AmityCommunity> {
        return CommunityLocalDataStore().getLatestCommunity(
            categoryId, filter, isDeleted, dynamicQueryStreamKeyCreator,nonce
        ).map { CommunityModelMapper().map(it) }
    }

    /**
     * Semantic search. The remote mediator receives includeDiscoverablePrivateCommunity, while the
     * local paging source is built from the query, filter, tags and category ids.
     */
    fun searchCommunities(
        query: String,
        filter: AmityCommunityMembershipStatusFilter?,
        tags: AmityTags?,
        categoryIds: List<String>?,
        includeDiscoverablePrivateCommunity: Boolean
    ): Flowable<PagingData<AmityCommunity>> {
        val remoteMediator = CommunitySemanticSearchMediator(query, filter, tags, categoryIds, includeDiscoverablePrivateCommunity)
        val pagingSourceFactory = {
            CommunityLocalDataStore().getSearchCommunitiesPagingSource(query, filter, tags, categoryIds)
        }
        val mapper = CommunityModelMapper()
        // With getDefaultPageSize() returning 20, pages hold 20 items and the first load asks for
        // 20 / 2 = 10. A prefetchDistance of 0 means the next page is requested only when the last
        // loaded item is accessed, not earlier.
        val pagingConfig = PagingConfig(
            pageSize = getDefaultPageSize(),
            prefetchDistance = 0,
            enablePlaceholders = true,
            initialLoadSize = getDefaultPageSize() / 2
        )

        return DynamicQueryStreamPagerCreator(
            pagingConfig,
            null,
            remoteMediator,
            pagingSourceFactory,
            mapper
        ).create().toRx3()
    }

    /**
     * Counted from the local store only; posts that have not been cached are not included.
     */
    fun getPostCount(targetId: String, feedType: AmityFeedType): Flowable<Int> {
        return CommunityLocalDataStore().getPostCount(targetId, feedType)
    }

    fun fetchCommunityByIds(communityIds: List<String>): Completable {
        // An empty id list finishes at once without a network request.
        if (communityIds.isEmpty()) {
            return Completable.complete()
        }
        return CommunityRemoteDataStore().getCommunityByIds(communityIds)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    /**
     * Unlike fetchCommunityByIds, this has no empty-list shortcut. The ids that are observed come
     * from the response rather than from the input, so ids the server does not return are absent
     * from the emitted lists.
     */
    fun getCommunityByIds(communityIds: List<String>): Flowable<List<AmityCommunity>> {
        return CommunityRemoteDataStore().getCommunityByIds(communityIds)
            .flatMap { dto ->
                CommunityQueryPersister().persist(dto)
                    .andThen(Single.just(dto.communities.orEmpty().mapNotNull { it.communityId }))
            }
            .flatMapPublisher { ids ->
                CommunityLocalDataStore().getCommunities(ids)
                    .map { entities -> entities.map { CommunityModelMapper().map(it) } }
            }
    }

    /**
     * Called by joinRequest and cancelJoinRequest after their local writes, so observers of that
     * community re-emit.
     */
    internal fun notifyChanges(communityId: String) {
        CommunityLocalDataStore().notifyChanges(communityId)
    }

    /**
     * Used by searchCommunities for both its page size and its initial load size, so changing it
     * changes both.
     */
    private fun getDefaultPageSize(): Int = 20
}
