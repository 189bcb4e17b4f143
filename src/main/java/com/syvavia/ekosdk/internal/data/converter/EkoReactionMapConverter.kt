package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.google.gson.reflect.TypeToken

/**
 * Stores the reaction counts as a JSON object ({"like":2}). Null and blank text read back as an
 * empty map.
 */
class EkoReactionMapConverter {

    @TypeConverter
    fun stringIntMapToString(reactions: Map<String, Int>?): String? {
        return reactions?.let { EkoGson.get().toJson(it) }
    }

    @TypeConverter
    fun stringToStringIntMap(value: String?): AmityReactionMap {
        return AmityReactionMap(fromJson(value, object : TypeToken<Map<String, Int>>() {}) ?: emptyMap())
    }
}
