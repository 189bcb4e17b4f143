/*
 * Carries one page of product query results: the products, the users and files returned with them,
 * and the paging token.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.ProductQueryToken
import com.google.gson.annotations.SerializedName

/**
 * The lists default to empty, and token is a var so it can be replaced after construction.
 */
data class ProductQueryDto(
        @SerializedName("products")
        val products: List<ProductDto> = listOf(),

        @SerializedName("users")
        val users: List<EkoUserDto> = listOf(),

        @SerializedName("files")
        val files: List<EkoFileDto> = listOf(),

        @SerializedName("paging")
        var token: ProductQueryToken = ProductQueryToken()
)
