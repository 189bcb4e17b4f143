/*
 * Keyed by subChannelId alone, with channelId stored beside it.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject

/**
 * The unread state of one sub-channel for the active user.
 */
@Entity(tableName = "sub_channel_unread_info")
class SubChannelUnreadInfoEntity : EkoObject() {
    @PrimaryKey
    var subChannelId: String = ""
    var channelId: String = ""
    var unreadCount: Int = 0
    var isMentioned: Boolean = false
    /**
     * These segments are non-null and default to 0, unlike the nullable readToSegment and
     * lastMentionedSegment in channel_unread. Here the field is named lastMentionSegment.
     */
    var readToSegment: Int = 0
    var lastSegment: Int = 0
    var lastMentionSegment: Int = 0
    var isDeleted: Boolean = false

    override fun getId(): String = subChannelId
}
