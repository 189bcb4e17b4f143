/*
 * Fills in the related objects of an invitation in place: the invited and inviter users are looked
 * up by their ids, then the target is resolved from its type, and the same instance is returned.
 */
package com.elvivik.socialcloud.sdk.core.domain.invitation

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetUseCase

class InvitationComposerUseCase : ComposerUseCase() {

    fun execute(invitation: AmityInvitation): AmityInvitation {
        addUser(invitation)
        addTarget(invitation)
        return invitation
    }

    private fun addUser(invitation: AmityInvitation) {
        invitation.invitedUser = UserGetUseCase().execute(invitation.invitedUserId)
        invitation.inviterUser = UserGetUseCase().execute(invitation.inviterUserId)
    }

    private fun addTarget(invitation: AmityInvitation) {
        // Target types other than "community" and "room" leave target as it was.
        if (invitation.targetType == "community") {
            val community = CommunityGetUseCase().execute(invitation.targetId)
            // A community id that finds no community sets target to null rather than to a
            // Community wrapper.
            invitation.target = if (community != null) AmityInvitation.Target.Community(community) else null
        } else if (invitation.targetType == "room") {
            invitation.target = AmityInvitation.Target.Room(invitation.targetId)
        }
    }

}
