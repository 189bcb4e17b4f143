/*
 * Fills the local store with pages of a community keyword search for a QueryStreamMediator. Each
 * override hands its work to one CommunityListPages, built from the same search arguments as the
 * key creator: the first-page request, the request for a page by token, and storing a response.
 * convertResponseToQueryToken records each page under the search's key.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

/**
 * Pages a keyword search of communities from the server into the local store, in the server's
 * order.
 */
internal class CommunitySearchMediator(
    keyword: String,
    categoryId: String,
    filter: AmityCommunityFilter,
    sortBy: AmityCommunitySortOption,
    isDeleted: Boolean?,
    includeDiscoverablePrivateCommunity: Boolean,
    tags: List<String>?,
) : QueryStreamMediator<CommunityEntity, CommunityListQueryDto>(
    CommunitySearchKeyCreator.NONCE,
    CommunitySearchKeyCreator(keyword, categoryId, filter, sortBy, isDeleted, includeDiscoverablePrivateCommunity, tags),
) {

    private val pages =
        CommunityListPages.ofQuery(keyword, categoryId, filter, sortBy, isDeleted, includeDiscoverablePrivateCommunity, tags)

    override fun getFirstPageRequest(pageSize: Int) = pages.first(pageSize)

    override fun getFetchByTokenRequest(token: String) = pages.byToken(token)

    override fun persistResponse(dto: CommunityListQueryDto) = pages.persist(dto)

    /**
     * The token keeps the next and previous cursors and the page's community ids in server order.
     * A response without paging gives null cursors, and one without communities gives an empty id
     * list.
     */
    override fun convertResponseToQueryToken(dto: CommunityListQueryDto) = QueryStreamQueryToken(
        queryStreamKeyCreator, dto.paging?.next, dto.paging?.previous, dto.communities.orEmpty().map { it.communityId }
    )
}
