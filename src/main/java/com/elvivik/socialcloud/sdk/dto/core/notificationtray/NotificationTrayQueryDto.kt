/*
 * Models one page of a notification tray query response: its tray items and a
 * NotificationTrayQueryToken for paging, plus the users, files and events sent with them.
 */
package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.elvivik.socialcloud.sdk.core.data.notificationtray.NotificationTrayQueryToken
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.api.dto.EventDto
import com.google.gson.annotations.SerializedName

/**
 * Only users lacks a default, so direct callers must pass it, while files defaults to an empty
 * list rather than null.
 */
internal data class NotificationTrayQueryDto(
        @SerializedName("notificationTrayItems")
        val notificationTrayItems: List<NotificationTrayItemDto>? = null,
        @SerializedName("paging")
        val paging: NotificationTrayQueryToken? = null,
        @SerializedName("users")
        val users: List<EkoUserDto>?,
        @SerializedName("files")
        val files: List<EkoFileDto> = listOf(),
        @SerializedName("events")
        val events: List<EventDto>? = null
)
