/*
 * Stores one channel marker for each pair of channel and user.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `channel_marker`.
 */
@Entity(tableName = "channel_marker", primaryKeys = ["channelId", "userId"])
class ChannelMarkerEntity : EkoObject() {
    var channelId: String = ""
    var userId: String = ""
    var unreadCount: Int = 0
    var isDeleted: Boolean = false
    var hasMentioned: Boolean = false

    /**
     * The id joins both key parts with a slash; for example, channel c1 and user u2 give "c1/u2".
     */
    override fun getId(): String = listOf(channelId, userId).joinToString("/")
}
