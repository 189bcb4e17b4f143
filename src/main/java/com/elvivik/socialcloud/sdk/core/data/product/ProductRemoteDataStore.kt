/*
 * Gets the ProductApi from the HTTP client as a Single and chains the product fetch or search onto
 * it.
 */
package com.elvivik.socialcloud.sdk.core.data.product

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.ProductQueryDto

import io.reactivex.rxjava3.core.Single

internal class ProductRemoteDataStore {
    fun getProduct(productId: String): Single<ProductQueryDto> {
        return AmityHttpClient.get(ProductApi::class)
            .flatMap { it.getProduct(productId) }
    }

    fun searchProducts(keyword: String? = null, limit: Int? = null, token: String? = null): Single<ProductQueryDto> {
        return AmityHttpClient.get(ProductApi::class)
            .flatMap {
                // A null keyword is sent as an empty string, while null limit and token pass
                // through.
                it.searchProducts(keyword = keyword ?: "", limit = limit, token = token)
            }
    }
}
