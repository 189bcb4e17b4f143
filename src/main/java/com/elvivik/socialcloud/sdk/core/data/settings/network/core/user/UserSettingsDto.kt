package com.elvivik.socialcloud.sdk.core.data.settings.network.core.user

import com.google.gson.annotations.SerializedName

/**
 * What the network lets users change about themselves, as the server sends it.
 */
internal data class UserSettingsDto(
    @SerializedName("isAllowUpdateDisplayName")
    val isAllowUpdateDisplayName: Boolean? = null,
)
