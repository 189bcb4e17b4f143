package com.syvavia.ekosdk.internal.keycreator

import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType

/**
 * The invitations of one type to one target; the ME target is the active user's own invitations.
 */
class InvitationKeyCreator(
    private val type: AmityInvitationType,
    private val target: InvitationMediator.Target,
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = mapOf(
        "type" to type.value,
        "targetType" to target.type,
        "targetId" to target.id,
    )

    override fun getFilterQuery(): String {
        val targetFilter = if (target is InvitationMediator.Target.ME) {
            "invitation.invitedUserId = '${SessionLocalDataStore().getActiveUserId().replace("'", "''")}'"
        } else {
            "invitation.targetType = '${target.type}' AND invitation.targetId = '${target.id.replace("'", "''")}'"
        }
        return "invitation.type = '${type.value}' AND $targetFilter"
    }
}
