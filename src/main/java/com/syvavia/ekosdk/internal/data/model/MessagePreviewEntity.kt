/*
 * Keeps a message preview for a sub-channel. subChannelId, not messagePreviewId, is both the table
 * key and what getId returns, so the table holds at most one row per sub-channel.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A row of `message_preview`.
 */
@Entity(tableName = "message_preview", primaryKeys = ["subChannelId"])
class MessagePreviewEntity : EkoObject() {
    var messagePreviewId: String = ""
    var dataType: String = ""
    var data: JsonObject? = null
    var channelId: String = ""
    var subChannelId: String = ""
    var subChannelName: String? = null
    var subChannelUpdatedAt: DateTime? = null
    var creatorId: String = ""
    var isDeleted: Boolean = false
    var segment: Int = 0

    override fun getId(): String? = subChannelId
}
