/*
 * Keys and filters an invitation query stream, either by target or by the active user as the
 * invitee.
 */
package com.syvavia.ekosdk.internal.keycreator

import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.data.EkoDatabase

/**
 * The invitations of one type to one target; the "me" target is the active user's own
 * invitations.
 */
class InvitationKeyCreator(
    private val type: AmityInvitationType,
    private val targetType: String,
    private val targetId: String,
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = mapOf(
        "type" to type.value,
        "targetType" to targetType,
        "targetId" to targetId,
    )

    override fun getFilterQuery(): String {
        // For the me target, targetId is left out of the filter although it stays in the key. The
        // user id is read from the current account each time the filter is built.
        val targetFilter = if (targetType == ME) {
            val userId = EkoDatabase.get().accountDao().getCurrentAccountNow()?.userId ?: ""
            "invitation.invitedUserId = '${userId.replace("'", "''")}'"
        } else {
            "invitation.targetType = '${targetType.replace("'", "''")}' AND invitation.targetId = '${targetId.replace("'", "''")}'"
        }
        // Example: target community c1 gives invitation.type = '<type value>' AND
        // invitation.targetType = 'community' AND invitation.targetId = 'c1'.
        return "invitation.type = '${type.value}' AND $targetFilter"
    }

    companion object {
        const val ME = "me"
    }
}
