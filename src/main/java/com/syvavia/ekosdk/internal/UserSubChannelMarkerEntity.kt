/*
 * Tracks each user's marker in each sub-channel: an unread count, the segments read to and
 * delivered to, and a mention flag.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `user_sub_channel_marker`.
 */
@Entity(tableName = "user_sub_channel_marker", primaryKeys = ["subChannelId", "userId"])
class UserSubChannelMarkerEntity : EkoObject() {
    var subChannelId: String = ""
    var channelId: String = ""
    var userId: String = ""
    var unreadCount: Int = 0
    var readToSegment: Int = 0
    var deliveredToSegment: Int = 0
    var hasMentioned: Boolean = false

    /**
     * The id is subChannelId and userId joined by a slash; for example, s1 and u2 give "s1/u2".
     */
    override fun getId(): String = listOf(subChannelId, userId).joinToString("/")
}
