/*
 * Pages community members from the server with the same requests, persistence and token building
 * as the dynamic mediator. It is keyed by CommunityMemberQueryKeyCreator, whose filter selects
 * rows by community, isDeleted and excludingRoles only. provideReactorPublisher returns an empty
 * Flowable, so this mediator emits no member of its own. The first page is asked for by size, and
 * later ones by the token stored from the previous response.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRemoteDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * isDeleted comes before sortBy here, but the key creator wants sortBy first, so the positional
 * calls pass them in that swapped order.
 */
internal class CommunityMemberQueryMediator(
        private val communityId: String,
        private val roles: AmityRoles,
        private val filters: List<AmityCommunityMembership>,
        private val isDeleted: Boolean?,
        private val sortBy: AmityCommunityMembershipSortOption,
        private val excludingRoles: List<String>
) : DynamicQueryStreamMediator<CommunityMembershipEntity, CommunityListQueryDto, AmityCommunityMember>(
        102,
        CommunityMemberQueryKeyCreator(communityId, roles, filters, sortBy, isDeleted, excludingRoles)) {

    override fun provideReactorPublisher(): Flowable<AmityCommunityMember> {
        return Flowable.empty()
    }

    /**
     * Filters are sent to the server as their value fields. excludingRoles is not part of the
     * request, and the limit is the page size given by the caller.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<CommunityListQueryDto> {
        val queryOptions = QueryOptionsRequestParams(limit = pageSize)
        return CommunityMembershipRemoteDataStore()
                .queryCommunityUsers(communityId, filters.map { it.value }, roles, sortBy.apiKey, isDeleted, queryOptions)
                .toRx2()
    }

    override fun getFetchByTokenRequest(token: String): Single<CommunityListQueryDto> {
        val queryOptions = QueryOptionsRequestParams(token = token)
        return CommunityMembershipRemoteDataStore()
                .queryCommunityUsers(communityId, filters.map { it.value }, roles, sortBy.apiKey, isDeleted, queryOptions)
                .toRx2()
    }

    override fun persistResponse(dto: CommunityListQueryDto): Completable {
        return CommunityQueryPersister().persist(dto).toRx2()
    }

    /**
     * The key creator is rebuilt with the same values as the superclass's one, so the stored token
     * matches this query. Absent paging fields leave the page tokens null, and an absent
     * communityUsers list gives no primary keys.
     */
    override fun convertResponseToQueryToken(dto: CommunityListQueryDto): QueryStreamQueryToken {
        return QueryStreamQueryToken(
                queryKeyCreator = CommunityMemberQueryKeyCreator(communityId,roles, filters, sortBy, isDeleted, excludingRoles),
                nextPageToken = dto.paging?.next,
                previousPageToken = dto.paging?.previous,
                primaryKeys = dto.communityUsers?.map { it.userId ?: "" } ?: emptyList()
        )
    }

    override fun forceRefresh(): Boolean = true
}
