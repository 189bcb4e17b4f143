package com.elvivik.socialcloud.sdk.core.data.invitation

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationStatus
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.data.model.InvitationEntity

/**
 * A stored invitation as the public model; a type or status it does not know becomes null. Users
 * and target are left to InvitationComposerUseCase.
 */
internal class InvitationModelMapper : ModelMapper<InvitationEntity, AmityInvitation>() {

    override fun map(entity: InvitationEntity): AmityInvitation = AmityInvitation(
        invitationId = entity.invitationId,
        type = AmityInvitationType.values().firstOrNull { it.value == entity.type },
        targetId = entity.targetId,
        targetType = entity.targetType,
        invitedUserId = entity.invitedUserId,
        inviterUserId = entity.inviterUserId,
        status = AmityInvitationStatus.values().firstOrNull { it.value == entity.status },
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
    )
}
