package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions

/**
 * Permissions stored as a JSON array. Null and blank text read back as no permissions.
 */
class EkoPermissionsTypeConverter {

    @TypeConverter
    fun ekoPermissionsToString(value: AmityPermissions?): String? {
        return StringListConverter().stringListToString(value)
    }

    @TypeConverter
    fun stringToEkoPermissions(value: String?): AmityPermissions {
        return AmityPermissions(StringListConverter().stringToStringList(value))
    }
}
