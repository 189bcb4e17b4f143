package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Maps a product id to the first emitted product from the product repository. */
internal object ProductSourceMapper : Function<String, SingleSource<out AmityProduct>> {
    /**
     * firstOrError takes only the first emission and fails if the stream completes without
     * emitting, so later updates are ignored.
     */
    override fun apply(productId: String): SingleSource<out AmityProduct> =
        AmityCoreClient.newProductRepository().getProduct(productId).firstOrError()
}
