/*
 * Holds one product record decoded from JSON, with each property bound to the same-named key
 * through Gson's SerializedName.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The six non-null properties, productId through isDeleted, are required by the constructor, while
 * price, currency, both thumbnail fields and updatedBy may be left out and then stay null.
 */
data class ProductDto (
        @SerializedName("productId")
        val productId: String,

        @SerializedName("productName")
        val productName: String,

        @SerializedName("productUrl")
        val productUrl: String,

        @SerializedName("status")
        val status: String,

        @SerializedName("price")
        val price: Double? = null,

        @SerializedName("currency")
        val currency: String? = null,

        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String? = null,

        @SerializedName("thumbnailMode")
        val thumbnailMode: String? = null,

        @SerializedName("createdBy")
        val createdBy: String,

        @SerializedName("updatedBy")
        val updatedBy: String? = null,

        @SerializedName("isDeleted")
        val isDeleted: Boolean
) : EkoObjectDto()
