/*
 * Pages invitations of one type for a community, a room or the current user through the shared
 * dynamic query stream mediator. The base class asks for a first page or a token page and hands
 * each response to persistResponse. It then turns the response into a query token holding the next
 * and previous cursors and the page's invitation ids. Before invitations are stored, the
 * communities that community-targeted invitations name are fetched. No live event stream is
 * supplied, so results change only through fetched pages.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationQueryPersister
import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRemoteDataStore
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import com.syvavia.ekosdk.internal.data.model.InvitationEntity
import com.syvavia.ekosdk.internal.keycreator.InvitationKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * type and target together build the key creator, so each pair of type and target keeps a separate
 * query stream.
 */
internal class InvitationMediator(
    val type: AmityInvitationType,
    val target: Target,
) :
    DynamicQueryStreamMediator<InvitationEntity, InvitationsQueryDto, AmityInvitation>(
        138,
        InvitationKeyCreator(type, target.type, target.id),
    ) {

    override fun provideReactorPublisher(): Flowable<AmityInvitation> {
        return Flowable.empty()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<InvitationsQueryDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<InvitationsQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: InvitationsQueryDto): Completable {
        // Fetch community data associated with these invitations.
        // If fetching fails, continue as normal.
        val communityInvitations = dto.invitations.filter { it.targetType == "community" }
        // Invitations with a null communityId are dropped, and if none remain no community request
        // is made.
        val communityIds = communityInvitations.mapNotNull { it.communityId }
        return (if (communityIds.isNotEmpty()) {
            CommunityRepository().fetchCommunityByIds(communityIds)
        } else {
            io.reactivex.rxjava3.core.Completable.complete()
        })
            .onErrorComplete()
            .andThen(InvitationQueryPersister().persist(dto))
            .toRx2()
    }

    override fun convertResponseToQueryToken(dto: InvitationsQueryDto): QueryStreamQueryToken {
        // Invitation ids keep the order in which the response lists them.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.token?.next,
            dto.token?.previous,
            dto.invitations.map { it.invitationId }
        )
    }

    private fun getRequest(
        limit: Int? = null, token: String? = null
    ): Single<InvitationsQueryDto> {
        // ME goes to the caller's own invitations endpoint, which takes no target; the other
        // targets pass their type and id.
        return if (target is Target.ME) {
            InvitationRemoteDataStore().getMyInvitations(
                type = type, limit = limit, token = token
            ).toRx2()
        } else {
            InvitationRemoteDataStore().getInvitations(type, target, limit, token).toRx2()
        }
    }

    sealed class Target(
        val type: String,
        val id: String,
    ) {
        class COMMUNITY(val communityId: String) : Target(
            "community",
            communityId
        )

        class ROOM(val roomId: String) : Target("room", roomId)

        object ME : Target("me", "me")
    }
}
