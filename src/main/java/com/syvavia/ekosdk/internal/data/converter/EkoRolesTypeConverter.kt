package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles

/**
 * Reads roles stored as a JSON array (["moderator"]). Null and blank text read back as no roles.
 */
class EkoRolesTypeConverter {

    @TypeConverter
    fun stringToEkoRoles(value: String?): AmityRoles {
        return AmityRoles(StringListConverter().stringToStringList(value))
    }
}
