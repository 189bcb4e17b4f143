/*
 * Keeps read and delivered counts for each message, one row per messageId, along with the
 * sub-channel it belongs to.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `message_marker`.
 */
@Entity(tableName = "message_marker", primaryKeys = ["messageId"])
class MessageMarkerEntity : EkoObject() {
    var messageId: String = ""
    var subChannelId: String = ""
    var readCount: Int = 0
    var deliveredCount: Int = 0

    override fun getId(): String? = messageId
}
