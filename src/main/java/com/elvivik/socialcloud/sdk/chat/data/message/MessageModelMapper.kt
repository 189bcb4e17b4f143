package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserModelMapper
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.syvavia.ekosdk.internal.EkoMessageEntity

/**
 * A stored message to the model, with its creator attached when the creator is stored; a message
 * never edited (edit time 0) has no edit time.
 */
internal class MessageModelMapper : ModelMapper<EkoMessageEntity, AmityMessage>() {

    override fun map(entity: EkoMessageEntity): AmityMessage {
        val dataType = AmityMessage.DataType.enumOf(entity.type)
        return AmityMessage(
            messageId = entity.messageId,
            channelId = entity.channelId,
            subChannelId = entity.subChannelId,
            userId = entity.userId,
            parentId = entity.parentId,
            segment = entity.channelSegment,
            childrenNumber = entity.childrenNumber,
            dataType = dataType,
            data = AmityMessage.Data(entity.messageId, dataType, entity.data),
            metadata = entity.metadata,
            tags = entity.tags,
            reactions = entity.reactions,
            reactionCount = entity.reactionCount,
            flagCount = entity.flagCount,
            isDeleted = entity.isDeleted,
            state = AmityMessage.State.enumOf(entity.syncState),
            editedAt = entity.editedAt.takeIf { it.millis != 0L },
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            user = UserLocalDataStore().getUserNow(entity.userId)?.let { UserModelMapper().map(it) },
        )
    }
}
