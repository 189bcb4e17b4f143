/*
 * Fills the local store with pages of a semantic community search for a
 * DynamicQueryStreamMediator. The overrides for the first page, the page by token and storing hand
 * off to one CommunityListPages, whose lambda fetches each page through
 * CommunityRemoteDataStore.searchCommunities. includeDiscoverablePrivateCommunity reaches only the
 * request, not the key creator, so two searches that differ only in it share one stream key.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRemoteDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Flowable

/**
 * Pages a semantic search of communities from the server into the local store, in the server's
 * order; no community joins the results afterwards.
 */
internal class CommunitySemanticSearchMediator(
    query: String,
    filter: AmityCommunityMembershipStatusFilter?,
    tags: AmityTags?,
    categoryIds: List<String>?,
    includeDiscoverablePrivateCommunity: Boolean,
) : DynamicQueryStreamMediator<CommunityEntity, CommunityListQueryDto, AmityCommunity>(
    CommunitySemanticSearchKeyCreator.NONCE,
    CommunitySemanticSearchKeyCreator(query, filter, tags, categoryIds),
) {

    private val pages = CommunityListPages {
        // Each request makes a new CommunityRemoteDataStore. A null filter is sent as null, and
        // null categoryIds or tags as empty lists. it is the paging argument that
        // CommunityListPages supplies for the request.
        CommunityRemoteDataStore().searchCommunities(
            query, filter?.value, categoryIds.orEmpty(), includeDiscoverablePrivateCommunity, tags?.toList().orEmpty(), it
        )
    }

    /**
     * The publisher completes at once with no items.
     */
    override fun provideReactorPublisher(): Flowable<AmityCommunity> = Flowable.empty()

    override fun getFirstPageRequest(pageSize: Int) = pages.first(pageSize)

    override fun getFetchByTokenRequest(token: String) = pages.byToken(token)

    override fun persistResponse(dto: CommunityListQueryDto) = pages.persist(dto)

    /**
     * Same shape as the keyword search's token, but keyed by the dynamic key creator. Missing
     * paging gives null cursors, and missing communities give no ids.
     */
    override fun convertResponseToQueryToken(dto: CommunityListQueryDto) = DynamicQueryStreamQueryToken(
        dynamicQueryStreamKeyCreator, dto.paging?.next, dto.paging?.previous, dto.communities.orEmpty().map { it.communityId }
    )
}
