package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles

/**
 * Roles stored as a JSON array (["moderator"]). Null and blank text read back as no roles.
 */
class EkoRolesTypeConverter {

    @TypeConverter
    fun ekoRolesToString(value: AmityRoles?): String? {
        return StringListConverter().stringListToString(value)
    }

    @TypeConverter
    fun stringToEkoRoles(value: String?): AmityRoles {
        return AmityRoles(StringListConverter().stringToStringList(value))
    }
}
