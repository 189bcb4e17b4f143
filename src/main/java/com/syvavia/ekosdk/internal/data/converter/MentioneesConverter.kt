package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.google.gson.reflect.TypeToken

/**
 * Stores the mentionees as the JSON array the server sends. Null and blank text read back as an
 * empty list.
 */
class MentioneesConverter {

    @TypeConverter
    fun mentioneesToJson(mentionees: List<EkoMentioneesDto>?): String? {
        return mentionees?.let { EkoGson.get().toJson(it) }
    }

    @TypeConverter
    fun jsonToMentionees(value: String?): List<EkoMentioneesDto> {
        return fromJson(value, object : TypeToken<List<EkoMentioneesDto>>() {}) ?: emptyList()
    }
}
