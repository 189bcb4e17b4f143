package com.elvivik.socialcloud.sdk.social.data.community.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRemoteDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages a keyword search of communities from the server into the local store, in the server's
 * order.
 */
internal class CommunitySearchMediator(
    private val keyword: String,
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortBy: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    private val includeDiscoverablePrivateCommunity: Boolean,
    private val tags: List<String>?,
) : QueryStreamMediator<CommunityEntity, CommunityListQueryDto>(
    CommunitySearchKeyCreator.NONCE,
    CommunitySearchKeyCreator(keyword, categoryId, filter, sortBy, isDeleted, includeDiscoverablePrivateCommunity, tags),
) {

    override fun getFirstPageRequest(pageSize: Int): Single<CommunityListQueryDto> =
        getRequest(QueryOptionsRequestParams(limit = pageSize))

    override fun getFetchByTokenRequest(token: String): Single<CommunityListQueryDto> =
        getRequest(QueryOptionsRequestParams(token = token))

    override fun persistResponse(dto: CommunityListQueryDto): Completable =
        CommunityQueryPersister().persist(dto).toRx2()

    override fun convertResponseToQueryToken(dto: CommunityListQueryDto): QueryStreamQueryToken =
        QueryStreamQueryToken(
            queryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.communities.orEmpty().map { it.communityId }
        )

    private fun getRequest(options: QueryOptionsRequestParams): Single<CommunityListQueryDto> =
        CommunityRemoteDataStore().queryCommunities(
            keyword.ifEmpty { null }, categoryId.ifEmpty { null }, filter.apiKey, sortBy.apiKey, isDeleted,
            includeDiscoverablePrivateCommunity, tags, options
        ).toRx2()
}
