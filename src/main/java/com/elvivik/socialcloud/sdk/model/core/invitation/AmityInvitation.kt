package com.elvivik.socialcloud.sdk.model.core.invitation

import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.syvavia.ekosdk.ReactorObject
import org.joda.time.DateTime

/**
 * An invitation of a user (invitedUserId) by another (inviterUserId) to a target: a community to
 * join, or a live room to co-host. The users and the target are attached after mapping.
 */
data class AmityInvitation(
    internal val invitationId: String,
    internal val type: AmityInvitationType?,
    internal val targetId: String,
    internal val targetType: String,
    internal val invitedUserId: String,
    internal val inviterUserId: String,
    internal val status: AmityInvitationStatus?,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal var invitedUser: AmityUser? = null,
    internal var inviterUser: AmityUser? = null,
    internal var target: Target? = null,
) : ReactorObject {

    fun getTargetId(): String = targetId

    override fun uniqueId(): String = invitationId

    override fun updatedAt(): DateTime? = updatedAt

    /**
     * What the invitation invites to.
     */
    sealed class Target {
        class Community(val community: AmityCommunity) : Target()
        class Room(val roomId: String) : Target()
    }
}
