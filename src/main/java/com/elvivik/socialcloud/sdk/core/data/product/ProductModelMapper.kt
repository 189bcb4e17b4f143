/*
 * Turns a cached product entity into the public product model and fills in defaults where the
 * entity holds null.
 */
package com.elvivik.socialcloud.sdk.core.data.product

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.elvivik.socialcloud.sdk.model.core.product.AmityProductStatus
import com.elvivik.socialcloud.sdk.model.core.product.AmityProductThumbnailImageMode
import com.syvavia.ekosdk.internal.entity.ProductEntity

internal class ProductModelMapper : ModelMapper<ProductEntity, AmityProduct>() {
    override fun map(entity: ProductEntity): AmityProduct {
        // Defaults: status is parsed from "ACTIVE", price is 0.0, currency is "$" and the
        // thumbnail mode is parsed from "ASPECT_FILL", so an entity with null price and currency
        // maps to 0.0 in "$". Other fields, including the timestamps, pass through unchanged.
        return AmityProduct(
            productId = entity.productId,
            productName = entity.productName,
            productUrl = entity.productUrl,
            status = AmityProductStatus.enumOf(entity.status ?: "ACTIVE"),
            price = entity.price ?: 0.0,
            currency = entity.currency ?: "$",
            thumbnailUrl = entity.thumbnailUrl,
            thumbnailMode = AmityProductThumbnailImageMode.enumOf(entity.thumbnailMode ?: "ASPECT_FILL"),
            createdBy = entity.createdBy,
            updatedBy = entity.updatedBy,
            isDeleted = entity.isDeleted,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}
