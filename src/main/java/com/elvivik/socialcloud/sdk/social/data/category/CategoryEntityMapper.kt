/*
 * Turns server category records into database entities, one for each record and in the same order.
 * Each entity is created fresh and then filled from its record.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryDto

/**
 * A field the server leaves out takes the entity's default (no name, not deleted).
 */
internal class CategoryEntityMapper : EntityMapper<EkoCommunityCategoryDto, CommunityCategoryEntity>() {

    /**
     * An empty input list gives an empty result. Duplicate records become duplicate entities,
     * because nothing is merged here.
     */
    override fun map(list: List<EkoCommunityCategoryDto>): List<CommunityCategoryEntity> = list.map { dto ->
        CommunityCategoryEntity().apply {
            categoryId = dto.categoryId
            name = dto.name ?: ""
            avatarFileId = dto.avatarFileId
            metadata = dto.metadata
            isDeleted = dto.isDeleted ?: false
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
