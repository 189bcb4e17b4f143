/*
 * Streams the invitations for a target id and target type, composing every model in each list the
 * repository emits.
 */
package com.syvavia.ekosdk.internal.usecase.invitation

import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import com.elvivik.socialcloud.sdk.core.domain.invitation.InvitationComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import io.reactivex.rxjava3.core.Flowable

class ObserveInvitationsUseCase {

    fun execute(targetId: String, targetType: String): Flowable<List<AmityInvitation>> {
        return InvitationRepository().observeInvitations(targetId, targetType)
            .map { models ->
                val composer = InvitationComposerUseCase()
                // The output list keeps the repository's order and length, and each model becomes
                // exactly one composed invitation.
                models.map { model ->
                    composer.execute(model)
                }
            }
    }
}
