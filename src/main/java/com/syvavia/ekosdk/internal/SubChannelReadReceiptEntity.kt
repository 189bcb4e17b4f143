/*
 * Holds, for each sub-channel, the same two segment fields as the channel read receipt, keyed by
 * subChannelId.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `read_receipt`.
 */
@Entity(tableName = "read_receipt", primaryKeys = ["subChannelId"])
class SubChannelReadReceiptEntity : EkoObject() {
    var subChannelId: String = ""
    var latestSegment: Int = 0
    var latestSyncSegment: Int = 0

    override fun getId(): String? = subChannelId
}
