/*
 * Turns feed DTOs into FeedEntity rows, in input order.
 */
package com.elvivik.socialcloud.sdk.social.data.feed

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoFeedDto
import com.syvavia.ekosdk.internal.entity.FeedEntity

/**
 * Feeds without an id are dropped (the id is the row's key).
 */
internal class FeedEntityMapper : EntityMapper<EkoFeedDto, FeedEntity>() {

    override fun map(list: List<EkoFeedDto>): List<FeedEntity> = list.filter { it.feedId != null }.map { dto ->
        FeedEntity().apply {
            // Relies on the filter above having kept only DTOs with a non-null feedId.
            feedId = dto.feedId!!
            feedType = dto.feedType
            targetId = dto.targetId
            targetType = dto.targetType
            // A missing count is stored as 0.
            postCount = dto.postCount ?: 0
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
