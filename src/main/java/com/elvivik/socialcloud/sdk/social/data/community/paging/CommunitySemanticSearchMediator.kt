package com.elvivik.socialcloud.sdk.social.data.community.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRemoteDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages a semantic search of communities from the server into the local store, in the server's
 * order; no community joins the results afterwards.
 */
internal class CommunitySemanticSearchMediator(
    private val query: String,
    private val filter: AmityCommunityMembershipStatusFilter?,
    private val tags: AmityTags?,
    private val categoryIds: List<String>?,
    private val includeDiscoverablePrivateCommunity: Boolean,
) : DynamicQueryStreamMediator<CommunityEntity, CommunityListQueryDto, AmityCommunity>(
    CommunitySemanticSearchKeyCreator.NONCE,
    CommunitySemanticSearchKeyCreator(query, filter, tags, categoryIds),
) {

    override fun provideReactorPublisher(): Flowable<AmityCommunity> = Flowable.empty()

    override fun getFirstPageRequest(pageSize: Int): Single<CommunityListQueryDto> =
        getRequest(QueryOptionsRequestParams(limit = pageSize))

    override fun getFetchByTokenRequest(token: String): Single<CommunityListQueryDto> =
        getRequest(QueryOptionsRequestParams(token = token))

    override fun persistResponse(dto: CommunityListQueryDto): Completable =
        CommunityQueryPersister().persist(dto).toRx2()

    override fun convertResponseToQueryToken(dto: CommunityListQueryDto): DynamicQueryStreamQueryToken =
        DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.communities.orEmpty().map { it.communityId }
        )

    private fun getRequest(options: QueryOptionsRequestParams): Single<CommunityListQueryDto> =
        CommunityRemoteDataStore().searchCommunities(
            query, filter?.value, categoryIds.orEmpty(), includeDiscoverablePrivateCommunity,
            tags?.toList().orEmpty(), options
        ).toRx2()
}
