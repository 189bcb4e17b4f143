package com.elvivik.socialcloud.sdk.entity.core.notificationtray

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayActor
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.syvavia.ekosdk.internal.data.converter.fromJson
import com.google.gson.reflect.TypeToken

/**
 * Stores the actors of a notification tray item as a JSON array ([{"publicId":"u1"}]). Null and
 * blank text read back as no actors.
 */
class NotificationTrayActorIdMapTypeConverter {

    @TypeConverter
    fun toString(actors: List<AmityNotificationTrayActor>?): String? {
        return actors?.let { EkoGson.get().toJson(it) }
    }

    @TypeConverter
    fun fromString(value: String?): List<AmityNotificationTrayActor> {
        return fromJson(value, object : TypeToken<List<AmityNotificationTrayActor>>() {}) ?: emptyList()
    }
}
