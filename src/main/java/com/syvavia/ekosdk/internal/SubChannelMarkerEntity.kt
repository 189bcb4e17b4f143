/*
 * Stores, for each sub-channel, the channel it belongs to and its last segment, one row per
 * subChannelId.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `sub_channel_marker`.
 */
@Entity(tableName = "sub_channel_marker", primaryKeys = ["subChannelId"])
class SubChannelMarkerEntity : EkoObject() {
    var subChannelId: String = ""
    var channelId: String = ""
    var lastSegment: Int = 0

    override fun getId(): String? = subChannelId
}
