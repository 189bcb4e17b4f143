/*
 * Turns a stored channel entity into the public AmityChannel model. Most fields are copied one to
 * one, while the attachment ids, message preview and pinned message are built or looked up while
 * mapping.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.syvavia.ekosdk.internal.EkoChannelEntity

/**
 * Gives the ModelMapper base the single-entity conversion from EkoChannelEntity to AmityChannel.
 */
class ChannelModelMapper : ModelMapper<EkoChannelEntity, AmityChannel>() {

    /**
     * A new MessagePreviewRepository is created on each call. It is queried only when
     * messagePreviewId is non-null, and otherwise messagePreview is null. The pinned message goes
     * through PinnedMessageMapper.toModel.
     */
    override fun map(entity: EkoChannelEntity): AmityChannel {
        // Both attachment ids are wrapped in one AttachedTo value, which is built on every call
        // whatever the ids hold.
        val attachedTo = AmityChannel.AttachedTo(
            postId = entity.attachedToPostId,
            videoStreamId = entity.attachedToVideoStreamId,
        )

        // defaultSubChannelId is filled from internalChannelId, and type is converted from the
        // stored value by AmityChannel.Type.enumOf.
        return AmityChannel(
            channelId = entity.channelId,
            defaultSubChannelId = entity.internalChannelId,
            displayName = entity.displayName,
            metadata = entity.metadata,
            messageCount = entity.messageCount,
            isRateLimited = entity.isRateLimited,
            isMuted = entity.isMuted,
            memberCount = entity.memberCount,
            moderatorMemberCount = entity.moderatorMemberCount,
            type = AmityChannel.Type.enumOf(entity.channelType),
            avatarFileId = entity.avatarFileId,
            isDeleted = entity.isDeleted,
            messagePreviewId = entity.messagePreviewId,
            messagePreview = entity.messagePreviewId?.let { MessagePreviewRepository().getMessagePreview(it) },
            pinnedMessage = PinnedMessageMapper.toModel(entity.pinnedMessage),
            isPublic = entity.isPublic,
            lastActivity = entity.lastActivity,
            lastMessageAt = entity.lastMessageAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            attachedTo = attachedTo,
            path = entity.path,
            tags = entity.tags,
            notificationMode = entity.notificationMode
        )
    }
}
