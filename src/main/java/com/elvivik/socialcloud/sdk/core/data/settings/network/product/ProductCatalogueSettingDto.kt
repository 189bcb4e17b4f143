/*
 * Gson shape of the product catalogue setting: a required product block holding one enabled flag.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.product

import com.google.gson.annotations.SerializedName

data class ProductCatalogueSettingDto(
    @SerializedName("product")
    val product: ProductSettingsDto,
) {
    data class ProductSettingsDto(
        @SerializedName("enabled")
        val enabled: Boolean,
    )
}
