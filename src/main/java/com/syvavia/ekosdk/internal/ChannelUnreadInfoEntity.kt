/*
 * Keeps a short unread summary for each channel: an unread count and whether the user was
 * mentioned.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `channel_unread_info`.
 */
@Entity(tableName = "channel_unread_info", primaryKeys = ["channelId"])
class ChannelUnreadInfoEntity : EkoObject() {
    var channelId: String = ""
    var unreadCount: Int = 0
    var isMentioned: Boolean = false

    override fun getId(): String? = channelId
}
