package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings as a JSON array (["a","b"]), which lets SQL find one item with
 * LIKE '%"a"%'. Null and blank text read back as an empty list.
 */
class StringListConverter {

    @TypeConverter
    fun stringListToString(list: List<String>?): String? {
        return list?.let { EkoGson.get().toJson(it) }
    }

    @TypeConverter
    fun stringToStringList(value: String?): List<String> {
        return fromJson(value, object : TypeToken<List<String>>() {}) ?: emptyList()
    }
}

/**
 * Reads JSON text into the given type with the SDK's Gson; null or blank text gives null.
 */
internal fun <T> fromJson(value: String?, type: TypeToken<T>): T? {
    return value?.takeIf { it.isNotBlank() }?.let { EkoGson.get().fromJson(it, type) }
}
