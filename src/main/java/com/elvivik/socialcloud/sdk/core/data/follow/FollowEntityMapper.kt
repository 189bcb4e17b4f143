/*
 * Copies every field of each server follow relation into a new stored row, one row per item in
 * list order; no value is checked or converted on the way.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoFollowDto
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity

internal class FollowEntityMapper : EntityMapper<EkoFollowDto, EkoUserFollowStatusEntity>() {

    override fun map(list: List<EkoFollowDto>): List<EkoUserFollowStatusEntity> = list.map { dto ->
        EkoUserFollowStatusEntity().apply {
            setId(dto.id)
            sourceUserId = dto.sourceUserId
            targetUserId = dto.targetUserId
            status = dto.status
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
