/*
 * Copies each product DTO field by field into a product entity, keeping the input order; an empty
 * list gives an empty list.
 */
package com.elvivik.socialcloud.sdk.core.data.product

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.ProductDto
import com.syvavia.ekosdk.internal.entity.ProductEntity

internal class ProductEntityMapper : EntityMapper<ProductDto, ProductEntity>() {

    override fun map(list: List<ProductDto>): List<ProductEntity> {
        val entities = mutableListOf<ProductEntity>()
        list.forEach { dto ->
            val entity = ProductEntity(
                productId = dto.productId,
                productName = dto.productName,
                productUrl = dto.productUrl,
                status = dto.status,
                price = dto.price,
                currency = dto.currency,
                thumbnailUrl = dto.thumbnailUrl,
                thumbnailMode = dto.thumbnailMode,
                createdBy = dto.createdBy,
                updatedBy = dto.updatedBy,
                isDeleted = dto.isDeleted,
            )
            // The timestamps are not constructor parameters, so they are set on the built entity
            // before it is added to the result.
            entity.createdAt = dto.createdAt
            entity.updatedAt = dto.updatedAt

            entities.add(entity)
        }
        // The result holds exactly one entity per DTO, with no filtering or deduplication.
        return entities
    }
}
