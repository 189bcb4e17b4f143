/*
 * Pages the reactions on one referenced object, optionally narrowed by reactionName, through the
 * shared dynamic query stream mediator. Each fetched page is persisted under its reference type
 * and id. The page is then reduced to a query token of next and previous cursors plus reaction
 * ids, while ReactionReactorUseCase supplies live updates for the same reference and name. The
 * same three constructor values feed the key creator, the live stream and every request, so they
 * must stay in step.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionQueryPersister
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRemoteDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity
import com.syvavia.ekosdk.internal.keycreator.ReactionKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.reaction.ReactionReactorUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class ReactionMediator(
    val referenceType: AmityReactionReferenceType,
    val referenceId: String,
    val reactionName: String?,
) :
    DynamicQueryStreamMediator<EkoReactionEntity, EkoReactionAndUserListDto, AmityReaction>(
        111, ReactionKeyCreator(referenceType, referenceId, reactionName)
    ) {

    override fun provideReactorPublisher(): Flowable<AmityReaction> {
        return ReactionReactorUseCase().execute(referenceType, referenceId, reactionName).toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoReactionAndUserListDto> {
        return getRequest(reactionName, pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoReactionAndUserListDto> {
        return getRequest(reactionName, token = token)
    }

    override fun persistResponse(dto: EkoReactionAndUserListDto): Completable {
        return ReactionQueryPersister(referenceType, referenceId).persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: EkoReactionAndUserListDto): QueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.token?.next,
            dto.token?.previous,
            dto.reactions.flatMap {
                // Reactor ids are flattened across all reaction groups in order, so groups with 2
                // and 1 reactors give 3 ids.
                it.reactors.map { reactor -> reactor.reactionId }
            }
        )
    }

    /**
     * A first page sends only a limit and a token page sends only a token; reactionName is passed
     * unchanged in both, null included.
     */
    private fun getRequest(
        reactionName: String?, limit: Int? = null, token: String? = null
    ): Single<EkoReactionAndUserListDto> {
        return ReactionRemoteDataStore().getReactions(
            referenceType, referenceId, reactionName, limit, token
        ).toRx2()
    }

}
