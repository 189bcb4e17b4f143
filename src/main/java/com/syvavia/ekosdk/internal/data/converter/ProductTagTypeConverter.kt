package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.internal.api.dto.ProductTagDto
import com.google.gson.reflect.TypeToken

/**
 * Stores the product tags of a post as the JSON array the server sends. Null and blank text read
 * back as an empty list.
 */
class ProductTagTypeConverter {

    @TypeConverter
    fun productTagsToJson(productTags: List<ProductTagDto>?): String? {
        return productTags?.let { EkoGson.get().toJson(it) }
    }

    @TypeConverter
    fun jsonToProductTags(value: String?): List<ProductTagDto> {
        return fromJson(value, object : TypeToken<List<ProductTagDto>>() {}) ?: emptyList()
    }
}
