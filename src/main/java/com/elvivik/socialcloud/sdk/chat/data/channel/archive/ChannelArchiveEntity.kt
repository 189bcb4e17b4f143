package com.elvivik.socialcloud.sdk.chat.data.channel.archive

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * A channel the active user archived, and when.
 */
@Entity(tableName = "channel_archive")
data class ChannelArchiveEntity(
    @PrimaryKey
    val channelId: String,
    val archivedAt: DateTime?,
)
