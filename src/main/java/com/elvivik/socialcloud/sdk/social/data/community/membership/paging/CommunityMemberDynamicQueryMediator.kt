/*
 * Feeds a paged live list of community members. The first page is requested by page size and later
 * pages by server token, and each response is written to the local store through
 * CommunityQueryPersister. convertResponseToQueryToken records the paging tokens and the returned
 * userIds under the same key as the mediator. provideReactorPublisher streams the latest member
 * from the repository, using the key creator and nonce. The remote requests carry no
 * excludingRoles, so that exclusion is applied only through the key creator's SQL filter.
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
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * This constructor takes isDeleted before sortBy, but the key creator takes sortBy before
 * isDeleted. The positional calls below swap them, so keep that order when editing.
 */
internal class CommunityMemberDynamicQueryMediator(
        private val communityId: String,
        private val roles: AmityRoles,
        private val filters: List<AmityCommunityMembership>,
        private val isDeleted: Boolean?,
        private val sortBy: AmityCommunityMembershipSortOption,
        private val excludingRoles: List<String>
) : DynamicQueryStreamMediator<CommunityMembershipEntity, CommunityListQueryDto, AmityCommunityMember>(
        102,
        CommunityMemberDynamicQueryKeyCreator(communityId, roles, filters,sortBy, isDeleted, excludingRoles)) {

    override fun provideReactorPublisher(): Flowable<AmityCommunityMember> {
        return CommunityMembershipRepository()
                .getLatestCommunityMember(communityId, roles, filters, dynamicQueryStreamKeyCreator,nonce, excludingRoles)
                .toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<CommunityListQueryDto> {
        val queryOptions = QueryOptionsRequestParams(limit = pageSize)
        return CommunityMembershipRemoteDataStore()
                .queryCommunityUsers(communityId, filters.map { it.value }, roles, sortBy.apiKey, isDeleted, queryOptions)
                .toRx2()
    }

    /**
     * Only the token is set in the query options, while the filter values, roles, sort key and
     * isDeleted are sent again alongside it.
     */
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
     * A fresh key creator built from the same six values gives the same toMap as the one passed to
     * the superclass. A missing userId in the response becomes an empty string in primaryKeys, and
     * a missing communityUsers list gives no keys.
     */
    override fun convertResponseToQueryToken(dto: CommunityListQueryDto): QueryStreamQueryToken {
        return QueryStreamQueryToken(
                queryKeyCreator = CommunityMemberDynamicQueryKeyCreator(communityId, roles, filters, sortBy,  isDeleted, excludingRoles),
                nextPageToken = dto.paging?.next,
                previousPageToken = dto.paging?.previous,
                primaryKeys = dto.communityUsers?.map { it.userId ?: "" } ?: emptyList()
        )
    }

    override fun forceRefresh(): Boolean = true
}
