package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.EkoCategoryIds

/**
 * Reads category ids stored as a JSON array. Null and blank text read back as no categories.
 */
class EkoCategoriesTypeConverter {

    @TypeConverter
    fun stringToEkoCategories(value: String?): EkoCategoryIds {
        return EkoCategoryIds(StringListConverter().stringToStringList(value))
    }
}
