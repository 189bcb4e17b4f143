/*
 * Wraps the invitation DAOs of UserDatabase for saving, paging, looking up, observing and status
 * updates of invitation rows. The class holds no state of its own, and every method looks up
 * UserDatabase.get() at the moment it is called. Only saveInvitations defers its work into a
 * Completable. The other methods return the DAO result directly, so their timing and threading are
 * whatever that DAO call gives.
 */
package com.elvivik.socialcloud.sdk.core.data.invitation

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationStatus
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.InvitationEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class InvitationLocalDataStore {

    fun saveInvitations(reactions: List<InvitationEntity>): Completable {
        // Completable.fromAction runs the save only when subscribed, and on whichever thread
        // subscribes; if the DAO throws, the Completable signals onError instead of throwing here.
        return Completable.fromAction { UserDatabase.get().invitationDao().save(reactions) }
    }

    fun getInvitationsPagingSource(type: AmityInvitationType, target: InvitationMediator.Target) : PagingSource<Int, InvitationEntity> {
        // The target is split into its type and id so the paging query is scoped to one invitation
        // type on one target.
        return UserDatabase.get().invitationPagingDao().getInvitationPagingSource(type, target.type, target.id)
    }

    fun getInvitation(targetId: String) = UserDatabase.get().invitationDao().getInvitation(targetId)

    fun getInvitationById(invitationId: String) = UserDatabase.get().invitationDao().getByIdNow(invitationId)

    fun observeUserInvitation(targetId: String, targetType: String, invitedUserId: String) =
            UserDatabase.get().invitationDao().observeUserInvitation(targetId, targetType, invitedUserId)

    fun observeInvitations(targetId: String, targetType: String) =
        UserDatabase.get().invitationDao().observeInvitations(targetId, targetType)

    /**
     * The status is stored as its value field rather than the enum itself.
     */
    fun updateStatus(invitationId: String, status: AmityInvitationStatus) =
        UserDatabase.get().invitationDao().updateStatus(invitationId, status.value)

}
