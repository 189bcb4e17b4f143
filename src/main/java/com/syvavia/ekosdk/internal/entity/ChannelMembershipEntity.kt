package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.EkoObject

/**
 * One user's membership of a channel: its state (member, banned, none...), mute and ban flags,
 * roles and permissions, and the segments the user has read and was last mentioned in.
 */
@Entity(tableName = "channel_membership", primaryKeys = ["channelId", "userId"])
class ChannelMembershipEntity : EkoObject() {
    private var id: String = ""
    var channelId: String = ""
    var userId: String = ""
    var readToSegment: Int = 0
    var lastMentionedSegment: Int = 0
    var membership: String = ""
    var isMuted: Boolean = false
    var isBanned: Boolean = false
    var roles: AmityRoles = AmityRoles()
    var permissions: AmityPermissions = AmityPermissions()

    override fun getId(): String = id

    fun setId(id: String) {
        this.id = id
    }
}
