package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto

/**
 * A stored message's mention groups to the targets sent to the server (and back, for a message
 * being created); a group without a type or ids sends none.
 */
internal class MessageMentionTargetMapper {

    fun map(mentionees: List<EkoMentioneesDto>): List<AmityMentioneeTarget> =
        mentionees.map { AmityMentioneeTarget(it.type.orEmpty(), it.userIds.orEmpty()) }

    fun toDto(targets: List<AmityMentioneeTarget>): List<EkoMentioneesDto> =
        targets.map { EkoMentioneesDto(it.getType(), it.getUserIds()) }
}
