/*
 * Tags a channel with one tag name, one row per channel and tag.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * A row of `channel_tag`.
 */
@Entity(tableName = "channel_tag", primaryKeys = ["channelId", "tagName"])
class EkoChannelTag {
    var channelId: String = ""
    var tagName: String = ""
}
