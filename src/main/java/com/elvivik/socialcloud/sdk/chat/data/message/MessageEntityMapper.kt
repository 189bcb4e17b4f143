package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import org.joda.time.DateTime

/**
 * Server messages to stored rows: a message from the server is synced, and keyed by its id (a
 * message sent from here was given that id before it was sent); a field the server leaves out
 * takes the entity's default.
 */
internal class MessageEntityMapper : EntityMapper<EkoMessageDto, EkoMessageEntity>() {

    override fun map(list: List<EkoMessageDto>): List<EkoMessageEntity> = list.map { dto ->
        EkoMessageEntity().apply {
            uniqueId = dto.messageId
            messageId = dto.messageId
            subChannelId = dto.subChannelId
            channelId = dto.channelId
            userId = dto.userId
            parentId = dto.parentId
            channelSegment = dto.channelSegment ?: 0
            childrenNumber = dto.childrenNumber ?: 0
            editedAt = dto.editedAt ?: DateTime(0)
            isDeleted = dto.isDeleted ?: false
            flagCount = dto.flagCount ?: 0
            tags = dto.tags ?: AmityTags()
            reactions = dto.reactions ?: AmityReactionMap()
            reactionCount = dto.reactionCount ?: 0
            type = dto.dataType.orEmpty()
            data = dto.data
            metadata = dto.metadata
            mentionees = dto.mentionees.orEmpty()
            pii = dto.pii
            path = dto.path.orEmpty()
            syncState = AmityMessage.State.SYNCED.stateName
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
