/*
 * Coordinates invitation data between the remote data store, the local Room-backed store and the
 * entity and model mappers. Calls that fetch or create invitations persist the network response
 * through InvitationQueryPersister before anything is mapped to AmityInvitation. Observing methods
 * read only from the local store, so they reflect whatever those writes left in the database.
 * Accept, reject and cancel call the server first and only then write the new status locally.
 * Paged lists combine a remote mediator with a database paging source.
 */
package com.elvivik.socialcloud.sdk.core.data.invitation

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.amity.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationStatus
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.socket.request.CreateInvitationsRequest
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class InvitationRepository: EkoObjectRepository()  {

     fun getInvitationPagingData(type: AmityInvitationType, target: InvitationMediator.Target): Flowable<PagingData<AmityInvitation>> {
        // Paging runs with no placeholders and pages of 15, and mapper converts each
        // InvitationEntity into AmityInvitation.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(enablePlaceholders = false, pageSize = getDefaultPageSize()),
            mediator = InvitationMediator(type, target),
            pagingSourceFactory = { InvitationLocalDataStore().getInvitationsPagingSource(type, target)},
            mapper = InvitationModelMapper()
        ).create().toRx3()
    }

    /**
     * andThen holds back the mapped entities until persisting completes, so a failed write fails
     * the whole Single instead of returning unsaved data.
     */
    fun getMyCommunityInvitation(communityId: String): Single<List<AmityInvitation>> {
        return InvitationRemoteDataStore().getMyInvitations(AmityInvitationType.COMMUNITY_MEMBER, InvitationMediator.Target.COMMUNITY(communityId))
            .flatMap { dto ->
                val persisterCompletable = InvitationQueryPersister().persist(dto)
                val entities = InvitationEntityMapper().map(dto)
                persisterCompletable.andThen(Single.just(entities))
            }.map {
                // subList(0, 1) would throw IndexOutOfBoundsException on an empty list, hence this
                // guard. Three entities yield a one-element list, and a null first entry yields an
                // empty list.
                if (it.isEmpty()) {
                    emptyList()
                }else {
                    val invitationMapper = InvitationModelMapper()
                    // only the first invitation is exposed
                    it.subList(0, 1).filterNotNull().map { entity ->
                        invitationMapper.map(entity)
                    }
                }
            }
    }

    fun createCommunityInvitations(communityId: String, userIds: List<String>): Completable {
        // The target type is passed as the literal "community" alongside the community id and all
        // invited user ids in one request.
        return InvitationRemoteDataStore().createInvitations(CreateInvitationsRequest(AmityInvitationType.COMMUNITY_MEMBER.value, communityId, "community", userIds))
            .flatMapCompletable { responseBody ->
                InvitationQueryPersister().persist(responseBody)
            }
    }

    fun createCohostInvitation(roomId: String, userId: String): Completable {
        // One invitation per call: the single userId is wrapped in a list and sent with the target
        // type "room".
        return InvitationRemoteDataStore().createInvitations(CreateInvitationsRequest(
            AmityInvitationType.LIVESTREAM_COHOST.value,
            roomId,
            "room",
            listOf(userId))
        ).flatMapCompletable { responseBody ->
            InvitationQueryPersister().persist(responseBody)
        }
    }

    fun getMyCohostInvitation(roomId: String): Single<List<AmityInvitation>> {
        // Same fetch, persist, then first-only flow as getMyCommunityInvitation, scoped to cohost
        // invitations on a room.
        return InvitationRemoteDataStore().getMyInvitations(AmityInvitationType.LIVESTREAM_COHOST, InvitationMediator.Target.ROOM(roomId))
            .flatMap { dto ->
                val persisterCompletable = InvitationQueryPersister().persist(dto)
                val entities = InvitationEntityMapper().map(dto)
                persisterCompletable.andThen(Single.just(entities))
            }.map {
                if (it.isEmpty()) {
                    emptyList()
                }else {
                    val invitationMapper = InvitationModelMapper()
                    // only the first invitation is exposed
                    it.subList(0, 1).filterNotNull().map { entity ->
                        invitationMapper.map(entity)
                    }
                }
            }
    }

    fun observeMyInvitation(targetId: String, targetType: String): Flowable<AmityInvitation> {
        val invitationMapper = InvitationModelMapper()
        // The invited user is the current user id, read once when this method is called; the
        // Flowable then follows that user's row.
        return InvitationLocalDataStore().observeUserInvitation(targetId, targetType, AmityCoreClient.getUserId())
            .map(invitationMapper::map)
    }

    fun getInvitationById(invitationId: String) : AmityInvitation? {
        // Synchronous database read; a missing row gives null instead of an error.
        val entity = InvitationLocalDataStore().getInvitationById(invitationId)
        return entity?.let { InvitationModelMapper().map(it) }
    }

    fun observeInvitations(targetId: String, targetType: String): Flowable<List<AmityInvitation>> {
        return InvitationLocalDataStore().observeInvitations(targetId, targetType)
            .map {
                if (it.isEmpty()) {
                    emptyList()
                }else {
                    val invitationMapper = InvitationModelMapper()
                    // only the first invitation is exposed
                    it.subList(0, 1).filterNotNull().map { entity ->
                        invitationMapper.map(entity)
                    }
                }
            }
    }

    fun acceptInvitation(invitationId: String): Completable {
        // The local status changes only after the server reports success; on a remote error
        // nothing is written locally. subscribeOn(io) moves both the request and the DB write off
        // the caller's thread, and ignoreElement drops the response body.
        return InvitationRemoteDataStore().acceptInvitations(invitationId)
            .doOnSuccess {
                InvitationLocalDataStore().updateStatus(invitationId, AmityInvitationStatus.APPROVED)
            }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    fun rejectInvitation(invitationId: String): Completable {
        // Same remote-then-local order as acceptInvitation, writing REJECTED.
        return InvitationRemoteDataStore().rejectInvitations(invitationId)
            .doOnSuccess {
                InvitationLocalDataStore().updateStatus(invitationId, AmityInvitationStatus.REJECTED)
            }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    fun cancelInvitation(invitationId: String): Completable {
        // Same remote-then-local order as acceptInvitation, writing CANCELLED.
        return InvitationRemoteDataStore().cancelInvitations(invitationId)
            .doOnSuccess {
                InvitationLocalDataStore().updateStatus(invitationId, AmityInvitationStatus.CANCELLED)
            }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    private fun getDefaultPageSize(): Int = 15
}
