/*
 * Builds the paged and live streams of community members that the public API reads. Each pager
 * pairs a mediator, which fetches pages from the server and stores them, with a factory for local
 * paging sources that read the stored rows, and the model mapper turns each row into an
 * AmityCommunityMember. The plain query uses the dynamic stream, which can take in members that
 * arrive later; keyword search uses the static stream. Both pagers use pages of 20 with no
 * placeholders and are bridged to RxJava 3.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.amity.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembershipFilter
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberDynamicQueryMediator
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberSearchMediator
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator
import io.reactivex.rxjava3.core.Flowable

internal class CommunityMembershipRepository {

    /**
     * The members of a community page by page; members who join or change later come into the
     * list as they match.
     */
    fun getCommunityMembershipPagingData(
        communityId: String,
        roles: AmityRoles,
        filter: AmityCommunityMembershipFilter,
        isDeleted: Boolean?,
        sortBy: AmityCommunityMembershipSortOption,
        excludingRoles: List<String>,
    ): Flowable<PagingData<AmityCommunityMember>> = DynamicQueryStreamPagerCreator(
        PagingConfig(pageSize = DEFAULT_PAGE_SIZE, enablePlaceholders = false),
        null,
        CommunityMemberDynamicQueryMediator(communityId, roles, filter.memberships, isDeleted, sortBy, excludingRoles),
        {
            // Called each time the pager needs a fresh source. The arguments match the mediator's,
            // so the source reads the same query stream the mediator fills.
            CommunityMembershipLocalDataStore().getCommunityMemberPagingSource(
                communityId, roles, filter.memberships, sortBy, isDeleted, excludingRoles
            )
        },
        CommunityMembershipModelMapper()
    ).create().toRx3()

    /**
     * Uses QueryStreamPagerCreator with no live publisher, so search results hold only what the
     * server returned for the keyword.
     */
    fun searchCommunityMembershipPagingData(
        communityId: String,
        roles: AmityRoles,
        communityMembership: List<AmityCommunityMembership>?,
        sortBy: AmityCommunityMembershipSortOption,
        keyword: String,
        isDeleted: Boolean?,
        excludingRoles: List<String>,
    ): Flowable<PagingData<AmityCommunityMember>> = QueryStreamPagerCreator(
        PagingConfig(pageSize = DEFAULT_PAGE_SIZE, enablePlaceholders = false),
        null,
        CommunityMemberSearchMediator(communityId, roles, communityMembership, sortBy, keyword, isDeleted, excludingRoles),
        {
            // The same seven values, in the same order as the mediator's. The DAO and mediator
            // both build CommunityMemberSearchKeyCreator from them, and a differing value would
            // give a different key.
            CommunityMembershipLocalDataStore().getCommunityMemberSearchPagingSource(
                communityId, roles, communityMembership, sortBy, keyword, isDeleted, excludingRoles
            )
        },
        CommunityMembershipModelMapper()
    ).create().toRx3()

    /**
     * Each stored entity the local store emits is mapped to the public member on its way out. The
     * Flowable ends or errors as the DAO stream does.
     */
    fun getLatestCommunityMember(
        communityId: String,
        roles: AmityRoles,
        filters: List<AmityCommunityMembership>,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        excludingRoles: List<String>,
    ): Flowable<AmityCommunityMember> = CommunityMembershipLocalDataStore()
        .getLatestCommunityMember(communityId, roles, filters, dynamicQueryStreamKeyCreator, nonce, excludingRoles)
        .map { CommunityMembershipModelMapper().map(it) }

    private companion object {
        /**
         * Page size for both pagers.
         */
        const val DEFAULT_PAGE_SIZE = 20
    }
}
