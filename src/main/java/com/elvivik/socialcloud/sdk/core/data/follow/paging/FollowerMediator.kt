/*
 * Pages a user's followers under a status filter through the shared dynamic query stream mediator.
 * getRequest picks the endpoint, FollowQueryPersister writes each response, and the paging cursors
 * plus follow ids become the next query token. Live changes for the same userId and filter come
 * from FollowerReactorUseCase, and FollowerKeyCreator scopes the cached query to that pair.
 */
package com.elvivik.socialcloud.sdk.core.data.follow.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.follow.FollowQueryPersister
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRemoteDataStore
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatusFilter
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.user.FollowerReactorUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class FollowerMediator(val userId: String, val filter: AmityFollowStatusFilter) : DynamicQueryStreamMediator<EkoUserFollowStatusEntity, EkoFollowQueryDto, AmityFollowRelationship>(
    116,
    FollowerKeyCreator(userId, filter)
) {
    /**
     * A first page passes only the page size as limit, while a token fetch passes only the token.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<EkoFollowQueryDto> = getRequest(limit = pageSize)

    override fun getFetchByTokenRequest(token: String): Single<EkoFollowQueryDto> = getRequest(token = token)

    override fun persistResponse(dto: EkoFollowQueryDto): Completable = FollowQueryPersister().persist(dto).toRx2()

    /**
     * Streams follower changes for this userId and filter, bridged to an RxJava 2 Flowable.
     */
    override fun provideReactorPublisher(): Flowable<AmityFollowRelationship> = FollowerReactorUseCase().execute(
        userId, filter
    )
        .toRx2()

    override fun convertResponseToQueryToken(dto: EkoFollowQueryDto): QueryStreamQueryToken {
        // A response without paging gives null next and previous cursors.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.follows.map { it.id }
        )
    }

    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoFollowQueryDto> {
        // The id is compared with the signed-in user on every request, so the same mediator uses
        // the my-followers endpoint for "me" and the per-user endpoint for anyone else.
        return if (userId == AmityCoreClient.getUserId()) {
            FollowRemoteDataStore().getMyFollowers(filter, limit, token)
        } else {
            FollowRemoteDataStore().getUserFollowers(userId, filter, limit, token)
        }.toRx2()
    }
}
