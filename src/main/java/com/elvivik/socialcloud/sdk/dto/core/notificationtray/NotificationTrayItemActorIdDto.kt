package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.google.gson.annotations.SerializedName

/**
 * One actor of a notification tray item, as the server names it: the user's public id.
 */
data class NotificationTrayItemActorIdDto(
    @SerializedName("publicId") val publicId: String? = null
)
