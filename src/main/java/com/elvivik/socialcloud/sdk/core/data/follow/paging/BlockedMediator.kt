/*
 * Pages the blocked-user list for userId through the shared dynamic query stream mediator. Each
 * request goes through getRequest, FollowQueryPersister writes the response, and the paging
 * cursors plus the follow ids become the query token for the next fetch.
 */
package com.elvivik.socialcloud.sdk.core.data.follow.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.core.data.follow.FollowQueryPersister
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRemoteDataStore
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowRelationship
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class BlockedMediator(val userId: String) : DynamicQueryStreamMediator<EkoUserFollowStatusEntity, EkoFollowQueryDto, AmityFollowRelationship>(
    124,
    BlockedKeyCreator(userId)
) {

    /**
     * The first page sends only the limit and fetches by token send only the token, so each
     * request carries just one of the two.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<EkoFollowQueryDto> = getRequest(limit = pageSize)

    override fun getFetchByTokenRequest(token: String): Single<EkoFollowQueryDto> = getRequest(token = token)

    override fun convertResponseToQueryToken(dto: EkoFollowQueryDto): QueryStreamQueryToken {
        // Next and previous cursors are null when the response has no paging, and the ids keep
        // response order.
        return DynamicQueryStreamQueryToken(dynamicQueryStreamKeyCreator, dto.paging?.next, dto.paging?.previous, dto.follows.map {
            it.id
        })
    }

    override fun persistResponse(dto: EkoFollowQueryDto): Completable = FollowQueryPersister().persist(dto).toRx2()

    override fun provideReactorPublisher(): Flowable<AmityFollowRelationship> {
        // Completes at once without emitting, so this stream gets no live updates.
        return Flowable.empty()
    }

    private fun getRequest(limit: Int? = null, token: String? = null) =
        FollowRemoteDataStore().getBlockedUsers(limit, token).toRx2()

}
