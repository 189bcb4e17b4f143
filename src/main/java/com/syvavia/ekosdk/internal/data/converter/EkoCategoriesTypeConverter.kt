package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.EkoCategoryIds

/**
 * Category ids stored as a JSON array. Null and blank text read back as no categories.
 */
class EkoCategoriesTypeConverter {

    @TypeConverter
    fun ekoCategoriesToString(value: EkoCategoryIds?): String? {
        return StringListConverter().stringListToString(value)
    }

    @TypeConverter
    fun stringToEkoCategories(value: String?): EkoCategoryIds {
        return EkoCategoryIds(StringListConverter().stringToStringList(value))
    }
}
