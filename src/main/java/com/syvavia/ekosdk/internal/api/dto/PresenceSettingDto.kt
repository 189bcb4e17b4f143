package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The presence settings of the network (heartbeat and sync intervals in ms), of rooms and of the
 * active user.
 */
data class PresenceSettingDto(
    @SerializedName("network") val network: Network = Network(),
    @SerializedName("room") val room: Room = Room(),
    @SerializedName("user") val user: User = User(),
) {
    data class Network(
        @SerializedName("enabled") val enabled: Boolean? = null,
        @SerializedName("heartbeatInterval") val heartbeatInterval: Int? = null,
        @SerializedName("presenceSyncInterval") val presenceSyncInterval: Int? = null,
    )

    data class Room(
        @SerializedName("enabled") val enabled: Boolean? = null,
    )

    data class User(
        @SerializedName("enabled") val enabled: Boolean? = null,
    )
}
