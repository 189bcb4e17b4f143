package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags

/**
 * Stores tags as a JSON array (["a","b"]). Null and blank text read back as no tags.
 */
class EkoTagsTypeConverter {

    @TypeConverter
    fun ekoTagsToString(tags: AmityTags?): String? {
        return StringListConverter().stringListToString(tags)
    }

    @TypeConverter
    fun stringToEkoTags(value: String?): AmityTags {
        return AmityTags(StringListConverter().stringToStringList(value))
    }
}
