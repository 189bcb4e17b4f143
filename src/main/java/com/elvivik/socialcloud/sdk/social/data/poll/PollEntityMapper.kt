package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoPollDto
import com.syvavia.ekosdk.internal.entity.PollEntity

/**
 * A field the server leaves out takes the entity's default (empty texts and answers, not
 * deleted, not voted, closing at the epoch).
 */
internal class PollEntityMapper : EntityMapper<EkoPollDto, PollEntity>() {

    override fun map(list: List<EkoPollDto>): List<PollEntity> = list.map { dto ->
        PollEntity().apply {
            pollId = dto.pollId
            dto.userId?.let { userId = it }
            dto.question?.let { question = it }
            dto.title?.let { title = it }
            dto.answers?.let { answers = it }
            dto.answerType?.let { answerType = it }
            dto.status?.let { status = it }
            dto.closedAt?.let { closedAt = it }
            isDeleted = dto.isDeleted ?: false
            isVoted = dto.isVoted ?: false
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
