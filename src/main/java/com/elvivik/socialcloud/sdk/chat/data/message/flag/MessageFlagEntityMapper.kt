package com.elvivik.socialcloud.sdk.chat.data.message.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag

/**
 * One `message_flag` row for each message the server sends. The server sends no flag of its own,
 * so the row carries the message's id and times; MessageFlagLocalDataStore keeps the stored local
 * flag.
 */
internal class MessageFlagEntityMapper : EntityMapper<EkoMessageDto, EkoMessageFlag>() {

    override fun map(list: List<EkoMessageDto>): List<EkoMessageFlag> = list.map { dto ->
        EkoMessageFlag().apply {
            messageId = dto.messageId
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
