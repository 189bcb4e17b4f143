package com.elvivik.socialcloud.sdk.chat.data.marker.channel

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.ChannelUnreadEntity
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto

/**
 * A channel with the active user's membership of it (null when the user has none) to its unread
 * row: the channel's message count is its last segment, and every message after the user's read
 * segment is unread; the user is mentioned when the last mention comes after that segment.
 */
internal class ChannelUnreadEntityMapper : EntityMapper<Pair<EkoChannelDto, EkoChannelMembershipDto?>, ChannelUnreadEntity>() {

    override fun map(list: List<Pair<EkoChannelDto, EkoChannelMembershipDto?>>): List<ChannelUnreadEntity> =
        list.map { (channel, membership) ->
            val lastSegment = channel.messageCount ?: 0
            val readToSegment = membership?.readToSegment
            val lastMentionedSegment = membership?.lastMentionedSegment
            ChannelUnreadEntity().apply {
                channelId = channel.channelId
                this.lastSegment = lastSegment
                this.readToSegment = readToSegment
                this.lastMentionedSegment = lastMentionedSegment
                unreadCount = if (membership == null) 0 else maxOf(0, lastSegment - (readToSegment ?: 0))
                isMentioned = lastMentionedSegment != null && lastMentionedSegment > (readToSegment ?: 0)
                isDeleted = channel.deleted ?: false
                createdAt = channel.createdAt
                updatedAt = channel.updatedAt
            }
        }
}
