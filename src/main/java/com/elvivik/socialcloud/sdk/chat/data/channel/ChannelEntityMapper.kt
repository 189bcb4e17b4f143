/*
 * Copies each server channel into a new stored channel row, one row per item and in the same
 * order. Text fields the server leaves out become empty strings, counts become 0 and flags become
 * false, while optional ids and times stay null.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto

/**
 * Server channels to stored rows; the internal id is the server's `_id` (the default sub-channel),
 * and a field the server leaves out takes the entity's default.
 */
internal class ChannelEntityMapper : EntityMapper<EkoChannelDto, EkoChannelEntity>() {

    override fun map(list: List<EkoChannelDto>): List<EkoChannelEntity> = list.map { dto ->
        EkoChannelEntity().apply {
            channelId = dto.channelId
            // An absent mid gives an empty internal id rather than null.
            internalChannelId = dto.mid.orEmpty()
            channelType = dto.type.orEmpty()
            displayName = dto.displayName.orEmpty()
            avatarFileId = dto.avatarFileId
            metadata = dto.getMetadata()
            tags = dto.tags ?: AmityTags()
            // An absent member count becomes 0, but an absent moderator count stays null.
            memberCount = dto.memberCount ?: 0
            moderatorMemberCount = dto.moderatorMemberCount
            messageCount = dto.messageCount ?: 0
            isRateLimited = dto.isRateLimited ?: false
            isMuted = dto.isMuted ?: false
            isDeleted = dto.deleted ?: false
            lastActivity = dto.lastActivity
            lastMessageAt = dto.lastMessageAt
            path = dto.path.orEmpty()
            messagePreviewId = dto.messagePreviewId
            // The pinned message is stored as JSON, or as null when the server sends none.
            pinnedMessage = PinnedMessageMapper.toEntity(dto.pinnedMessage)
            isPublic = dto.isPublic ?: false
            // Both attachment ids are null when the channel is attached to nothing.
            attachedToPostId = dto.attachedTo?.postId
            attachedToVideoStreamId = dto.attachedTo?.videoStreamId
            notificationMode = dto.notificationMode
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
