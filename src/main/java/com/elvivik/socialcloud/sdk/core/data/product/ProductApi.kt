/*
 * Retrofit endpoints that fetch one product by id or search products by keyword, each emitting a
 * product query DTO once.
 */
package com.elvivik.socialcloud.sdk.core.data.product

import com.syvavia.ekosdk.internal.api.dto.ProductQueryDto

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    @GET("api/v1/products/{productId}")
    fun getProduct(@Path("productId") productId: String): Single<ProductQueryDto>

    /**
     * Retrofit omits a null limit or token; encoded = true sends the bracketed names and their
     * values without further escaping.
     */
    @GET("api/v1/products/search")
    fun searchProducts(
        @Query("keyword") keyword: String,
        @Query("isActive") isActive: Boolean = true,
        @Query("isDeleted") isDeleted: Boolean = false,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null
    ): Single<ProductQueryDto>
}
