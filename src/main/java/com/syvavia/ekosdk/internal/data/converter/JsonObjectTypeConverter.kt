package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Stores a JSON object (metadata, post and comment data) as its JSON text. Null and blank text
 * read back as null.
 */
class JsonObjectTypeConverter {

    @TypeConverter
    fun jsonObjectToString(jsonObject: JsonObject?): String? {
        return jsonObject?.toString()
    }

    @TypeConverter
    fun stringToJsonObject(value: String?): JsonObject? {
        return value?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject }
    }
}
