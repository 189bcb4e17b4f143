/*
 * Sends a co-host invitation for a room to a user through a new InvitationRepository, completing
 * or failing with its Completable.
 */
package com.syvavia.ekosdk.internal.usecase.invitation

import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import io.reactivex.rxjava3.core.Completable

class CreateCohostInvitationUseCase {

    /**
     * Invites the user to co-host the room.
     */
    fun execute(roomId: String, userId: String): Completable {
        return InvitationRepository().createCohostInvitation(roomId, userId)
    }
}
