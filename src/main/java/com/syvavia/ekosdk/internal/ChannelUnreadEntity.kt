/*
 * Holds one channel's unread state: a count, a mention flag, segment positions and a deleted flag.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `channel_unread`.
 */
@Entity(tableName = "channel_unread", primaryKeys = ["channelId"])
class ChannelUnreadEntity : EkoObject() {
    var channelId: String = ""
    var unreadCount: Int = 0
    var isMentioned: Boolean = false
    /**
     * Nullable, unlike lastSegment, which starts at 0.
     */
    var readToSegment: Int? = null
    var lastSegment: Int = 0
    /**
     * Also nullable.
     */
    var lastMentionedSegment: Int? = null
    var isDeleted: Boolean = false

    override fun getId(): String? = channelId
}
