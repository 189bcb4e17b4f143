package com.syvavia.ekosdk.internal.api.socket.request

/**
 * Turns the presence of the signed-in user on or off.
 */
internal data class PresenceUserSettingUpdateRequest(
    val enabled: Boolean,
)
