package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.google.gson.JsonArray
import com.google.gson.JsonParser

/**
 * Stores a JSON array (attachments, links, PII, participants, moderation labels) as its JSON
 * text. Null and blank text read back as null.
 */
class JsonArrayTypeConverter {

    @TypeConverter
    fun jsonObjectToString(jsonArray: JsonArray?): String? {
        return jsonArray?.toString()
    }

    @TypeConverter
    fun stringToJsonObject(value: String?): JsonArray? {
        return value?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonArray }
    }
}
