/*
 * Stores one permission of one user in one channel, one row per channel, user and permission name.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * A row of `channel_permission`.
 */
@Entity(tableName = "channel_permission", primaryKeys = ["channelId", "userId", "permissionName"])
class ChannelMembershipPermissionEntity {
    var channelId: String = ""
    var userId: String = ""
    var permissionName: String = ""
}
