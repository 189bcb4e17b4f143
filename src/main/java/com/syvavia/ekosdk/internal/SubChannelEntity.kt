/*
 * Keyed by the pair of channelId and subChannelId, although getId returns only subChannelId.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A sub-channel (message thread) of a channel as stored in `sub_channel`.
 */
@Entity(tableName = "sub_channel", primaryKeys = ["channelId", "subChannelId"])
class SubChannelEntity : EkoObject() {
    var subChannelId: String = ""
    var channelId: String = ""
    var channelPublicId: String = ""
    var networkId: String = ""
    var channelType: String = ""
    var name: String = ""
    var messageCount: Int = 0
    var isDeleted: Boolean = false
    var latestMessageId: String = ""
    /**
     * lastActivity and editedAt both default to the epoch, DateTime(0), not null.
     */
    var lastActivity: DateTime = DateTime(0)
    var creatorId: String = ""
    var creatorPublicId: String = ""
    var path: String = ""
    var editedAt: DateTime = DateTime(0)
    /**
     * Two marker hashes are kept, one for the sub-channel marker and one for the user's
     * sub-channel marker.
     */
    var subChannelMarkerHash: Int = 0
    var userSubChannelMarkerHash: Int = 0
    var messagePreviewId: String? = null

    override fun getId(): String = subChannelId
}
