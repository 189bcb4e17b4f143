/*
 * Fetches the current user's invitations to a community and composes each one before the Single
 * emits the list.
 */
package com.syvavia.ekosdk.internal.usecase.invitation

import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import com.elvivik.socialcloud.sdk.core.domain.invitation.InvitationComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import io.reactivex.rxjava3.core.Single

class GetCommunityInvitationUseCase {

    /**
     * The current user's invitation to the community (at most one), composed.
     */
    fun execute(communityId: String): Single<List<AmityInvitation>> {
        return InvitationRepository().getMyCommunityInvitation(communityId)
            .map { invitations ->
                val composer = InvitationComposerUseCase()
                // An empty list stays empty; one composer is made per emitted list and reused for
                // each invitation in it.
                invitations.map { composer.execute(it) }
            }
    }
}
