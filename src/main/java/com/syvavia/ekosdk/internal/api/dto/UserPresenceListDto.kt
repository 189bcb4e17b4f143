/*
 * Presences come from the userPresences key; a missing key leaves an empty list.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The presence of users: each user's last heartbeat.
 */
data class UserPresenceListDto(
    @SerializedName("userPresences") val presences: List<UserPresenceDto> = emptyList(),
)

/**
 * lastHeartbeat stays null when none is sent.
 */
data class UserPresenceDto(
    @SerializedName("userId") val userId: String = "",
    @SerializedName("lastHeartbeat") val lastHeartbeat: DateTime? = null,
)
