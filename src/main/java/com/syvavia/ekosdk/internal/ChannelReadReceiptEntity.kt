/*
 * Tracks, for each channel, the latest segment and the latest synced segment.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `channel_read_receipt`.
 */
@Entity(tableName = "channel_read_receipt", primaryKeys = ["channelId"])
class ChannelReadReceiptEntity : EkoObject() {
    var channelId: String = ""
    var latestSegment: Int = 0
    var latestSyncSegment: Int = 0

    /**
     * The key and the id are both channelId alone.
     */
    override fun getId(): String? = channelId
}
