/*
 * Fills in LiveObjectUseCase for products: execute fetches and stores a product through
 * ProductRepository, falls back to a stored copy when the fetch fails, and emits each stored
 * version.
 */
package com.syvavia.ekosdk.internal.usecase.product

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.core.data.product.ProductRepository
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.entity.ProductEntity
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

/**
 * Live product objects, read through ProductRepository.
 */
internal class ProductLiveObjectUseCase : LiveObjectUseCase<ProductEntity, AmityProduct>() {

    override fun createRepository(): AmityObjectRepository<ProductEntity, AmityProduct> {
        return ProductRepository()
    }

    /**
     * Products need no composing, so each mapped model passes through as is.
     */
    override fun composeModel(model: AmityProduct): AmityProduct = model

    override fun tombstoneModelType(): TombstoneModelType = TombstoneModelType.PRODUCT
}
