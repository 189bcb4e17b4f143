/*
 * Looks up one invitation by id and returns it composed.
 */
package com.syvavia.ekosdk.internal.usecase.invitation

import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import com.elvivik.socialcloud.sdk.core.domain.invitation.InvitationComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation

class GetInvitationByIdUseCase {

    fun execute(invitationId: String): AmityInvitation? {
        // A missing invitation gives null, and in that case the composer is never run.
        return InvitationRepository().getInvitationById(invitationId)?.let {
            InvitationComposerUseCase().execute(it)
        }
    }
}
