package com.elvivik.socialcloud.sdk.core.data.invitation

import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import com.syvavia.ekosdk.internal.data.model.InvitationEntity

/**
 * The invitations of a server response as stored rows; a type or status the server leaves out is
 * stored empty.
 */
internal class InvitationEntityMapper {

    fun map(dto: InvitationsQueryDto): List<InvitationEntity> = dto.invitations.map {
        InvitationEntity().apply {
            invitationId = it.invitationId
            type = it.type ?: ""
            targetId = it.targetId
            targetType = it.targetType
            invitedUserId = it.invitedUserId
            inviterUserId = it.inviterUserId
            status = it.status ?: ""
            communityId = it.communityId
            createdAt = it.createdAt
            updatedAt = it.updatedAt
        }
    }
}
