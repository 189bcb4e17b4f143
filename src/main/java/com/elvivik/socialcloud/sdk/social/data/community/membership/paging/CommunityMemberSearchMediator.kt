/*
 * Fetches keyword-search pages of a community's members from the server and stores them. The key
 * creator and its nonce go to the base QueryStreamMediator, which uses them to tag the stored
 * pages. All requests and persistence go through one CommunityListPages built at construction, and
 * the query token records each page's tokens and member order.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityListPages
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

/**
 * Pages a keyword search of a community's members from the server into the local store; with no
 * membership filter it searches members and banned users alike.
 */
internal class CommunityMemberSearchMediator(
    communityId: String,
    roles: AmityRoles,
    memberships: List<AmityCommunityMembership>?,
    sortBy: AmityCommunityMembershipSortOption,
    keyword: String,
    isDeleted: Boolean?,
    excludingRoles: List<String>,
) : QueryStreamMediator<CommunityMembershipEntity, CommunityListQueryDto>(
    CommunityMemberSearchKeyCreator.NONCE,
    CommunityMemberSearchKeyCreator(communityId, roles, memberships, sortBy, keyword, isDeleted, excludingRoles),
) {

    /**
     * Built once per mediator. The lambda gets the paging options (limit or token) and sends the
     * same search each time.
     */
    private val pages = CommunityListPages {
        // Null or empty memberships are sent as MEMBER and BANNED. The key creator, however, keys
        // them as an empty list, so the default never enters the key.
        val filter = memberships?.takeIf { m -> m.isNotEmpty() }
            ?: listOf(AmityCommunityMembership.MEMBER, AmityCommunityMembership.BANNED)
        // The keyword goes last, as the optional parameter of queryCommunityUsers.
        CommunityMembershipRemoteDataStore()
            .queryCommunityUsers(communityId, filter.map { m -> m.value }, roles, sortBy.apiKey, isDeleted, it, keyword)
    }

    /**
     * The first page is asked for by size only.
     */
    override fun getFirstPageRequest(pageSize: Int) = pages.first(pageSize)

    /**
     * Later pages are asked for by the server's token alone; the other query values come from the
     * lambda.
     */
    override fun getFetchByTokenRequest(token: String) = pages.byToken(token)

    /**
     * Stored through CommunityQueryPersister, the persister for every CommunityListQueryDto here.
     */
    override fun persistResponse(dto: CommunityListQueryDto) = pages.persist(dto)

    /**
     * The token keeps the next and previous tokens and the page's user ids in server order. Users
     * without a userId are dropped, and a missing list gives no ids. The ids are userIds because
     * the search DAO keys rows by userId within the community.
     */
    override fun convertResponseToQueryToken(dto: CommunityListQueryDto) = QueryStreamQueryToken(
        queryStreamKeyCreator, dto.paging?.next, dto.paging?.previous, dto.communityUsers.orEmpty().mapNotNull { it.userId }
    )
}
