package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are optional at the model level.
 */
internal data class FlagUserRequest(
    @SerializedName("reportType") val reportType: String? = null,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("comment") val comment: String? = null
)
