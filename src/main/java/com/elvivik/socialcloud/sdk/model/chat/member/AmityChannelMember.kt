/*
 * Holds a channel membership for the app, identified as a ReactorObject by its channel and user
 * ids and versioned by its update time.
 */
package com.elvivik.socialcloud.sdk.model.chat.member

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import org.joda.time.DateTime

/**
 * A user's membership of a channel as handed to the app; the user is attached after mapping.
 */
data class AmityChannelMember(
    internal val channelId: String,
    internal val userId: String,
    internal val membership: String,
    internal val isMuted: Boolean,
    internal val isBanned: Boolean,
    internal val roles: AmityRoles,
    internal val permissions: AmityPermissions,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal var user: AmityUser? = null,
) : ReactorObject {

    /**
     * For example, channel c1 and user u1 give "c1/u1", so each user has one id per channel.
     */
    override fun uniqueId(): String = "$channelId/$userId"

    /**
     * Returns null when the membership has no update time.
     */
    override fun updatedAt(): DateTime? = updatedAt
}
