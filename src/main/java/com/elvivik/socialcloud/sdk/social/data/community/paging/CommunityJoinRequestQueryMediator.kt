/*
 * Fetches a community's join requests page by page from the server and stores them. The base
 * QueryStreamMediator calls the page requests, persists each response and turns it into a query
 * token. The remote and persister calls return RxJava 3 types, and each is bridged with toRx2
 * because this mediator works with RxJava 2 types.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.dto.community.JoinRequestQueryDto
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.social.data.community.CommunityJoinRequestQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRemoteDataStore
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages the join requests of a community from the server into the local store.
 */
internal class CommunityJoinRequestQueryMediator(
    private val communityId: String,
    private val status: String,
    private val sortBy: AmityCommunitySortOption?,
    private val targetType: String,
    private val type: String,
) : QueryStreamMediator<JoinRequestEntity, JoinRequestQueryDto>(
    CommunityJoinRequestKeyCreator.NONCE,
    CommunityJoinRequestKeyCreator(communityId, status, sortBy, targetType, type),
) {

    /**
     * The first page carries only the page size.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<JoinRequestQueryDto> =
        getRequest(QueryOptionsRequestParams(limit = pageSize))

    /**
     * Later pages carry only the token; the other query values come from the fields in getRequest.
     */
    override fun getFetchByTokenRequest(token: String): Single<JoinRequestQueryDto> =
        getRequest(QueryOptionsRequestParams(token = token))

    /**
     * Stored through CommunityJoinRequestQueryPersister.
     */
    override fun persistResponse(dto: JoinRequestQueryDto): Completable =
        CommunityJoinRequestQueryPersister().persist(dto).toRx2()

    /**
     * The ids are the join request ids in server order, which is the order the paging DAO reads
     * them back in.
     */
    override fun convertResponseToQueryToken(dto: JoinRequestQueryDto): QueryStreamQueryToken =
        QueryStreamQueryToken(
            queryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.joinRequests.map { it.joinRequestId }
        )

    /**
     * A null sortBy is sent as null, so the server's default order applies.
     */
    private fun getRequest(options: QueryOptionsRequestParams): Single<JoinRequestQueryDto> =
        CommunityRemoteDataStore().getJoinRequests(communityId, status, sortBy?.apiKey, targetType, type, options).toRx2()
}
