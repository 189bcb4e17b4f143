package com.elvivik.socialcloud.sdk.core.data.mention

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto

/**
 * Turns the stored mention groups into one mentionee per mentioned user, in order; groups of
 * other types are left out.
 */
class LegacyMentioneeModelMapper {

    fun map(mentionees: List<EkoMentioneesDto>): List<AmityMentionee> {
        return mentionees
            .filter { it.type == AmityMentionType.USER.apiKey }
            .flatMap { group -> group.userIds.orEmpty().map { AmityMentionee.USER(it) } }
    }
}
