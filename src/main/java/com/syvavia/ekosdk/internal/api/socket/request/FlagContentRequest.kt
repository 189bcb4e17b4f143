package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.annotations.SerializedName

/**
 * Why a post, comment or message is flagged: the reason's wire value and, for some reasons, the
 * user's own words.
 */
data class FlagContentRequest(
    @SerializedName("reason") val reason: String,
    @SerializedName("detail") val detail: String? = null,
)
