package com.syvavia.ekosdk

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * What this device keeps about a channel beside the server's copy: the read status and the
 * segments read and mentioned up to, as known locally.
 */
@Entity(tableName = "channel_extra")
class EkoChannelExtra(channelId: String?) : EkoObject() {
    @PrimaryKey
    var channelId: String = channelId ?: ""
    var readStatus: String? = null
    var localReadToSegment: Int = 0
    var localLastMentionedSegment: Int = 0

    override fun getId(): String? = channelId
}
