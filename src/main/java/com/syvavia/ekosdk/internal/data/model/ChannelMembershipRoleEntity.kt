/*
 * Records one role of one user in one channel, and the three fields together form the key.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * A row of `channel_role`.
 */
@Entity(tableName = "channel_role", primaryKeys = ["channelId", "userId", "roleName"])
class ChannelMembershipRoleEntity {
    var channelId: String = ""
    var userId: String = ""
    var roleName: String = ""
}
