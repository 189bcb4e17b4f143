package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The network's story settings as the server sends them.
 */
data class SocialStorySettingsDto(
    @SerializedName("allowAllUserToCreateStory") val allowAllUserToCreateStory: Boolean? = null,
)
