package com.elvivik.socialcloud.sdk.core.data.user.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag

/**
 * One `user_flag` row for each user the server sends. The server sends no flag of its own, so the
 * row carries the user's id and times; UserFlagLocalDataStore keeps the stored local flag.
 */
internal class UserFlagEntityMapper : EntityMapper<EkoUserDto, EkoUserFlag>() {

    override fun map(list: List<EkoUserDto>): List<EkoUserFlag> = list.map { dto ->
        EkoUserFlag().apply {
            userId = dto.userId
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
