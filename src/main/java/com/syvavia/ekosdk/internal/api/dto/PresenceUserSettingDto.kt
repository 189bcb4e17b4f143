package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The answer to a change of the active user's presence setting: the setting as it now stands.
 */
data class PresenceUserSettingDto(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
)
