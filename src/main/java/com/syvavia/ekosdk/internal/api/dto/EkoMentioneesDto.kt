package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One group of mentioned users as the server sends and stores it: the mention type ("user" or
 * "channel") and the ids of the users of that group.
 */
data class EkoMentioneesDto(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("userIds")
    val userIds: List<String>? = null
)
