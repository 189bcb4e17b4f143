package com.syvavia.ekosdk.internal.usecase.invitation

import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import io.reactivex.rxjava3.core.Completable

class CreateCommunitytInvitationsUseCase {

    /**
     * Invites the users to become members of the community.
     */
    fun execute(communityId: String, userIds: List<String>): Completable {
        return InvitationRepository().createCommunityInvitations(communityId, userIds)
    }
}
