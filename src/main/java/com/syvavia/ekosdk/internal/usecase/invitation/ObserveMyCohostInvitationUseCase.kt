/*
 * Streams the current user's invitation for a room and composes each emitted invitation.
 */
package com.syvavia.ekosdk.internal.usecase.invitation

import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import com.elvivik.socialcloud.sdk.core.domain.invitation.InvitationComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import io.reactivex.rxjava3.core.Flowable

class ObserveMyCohostInvitationUseCase {

    fun execute(roomId: String): Flowable<AmityInvitation> {
        // The target type is always "room", so only room invitations are observed here.
        val invitations = InvitationRepository().observeMyInvitation(roomId, "room")
        // Built once for each call to execute and shared by every later emission of the stream.
        val composer = InvitationComposerUseCase()
        return invitations
            .map { model ->
                composer.execute(model)
            }
    }
}
