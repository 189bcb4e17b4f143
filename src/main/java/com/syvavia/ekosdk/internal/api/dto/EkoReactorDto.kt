package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Who reacted in a reaction event: the user, the reaction and its id.
 */
data class EkoReactorDto(
    @SerializedName("reactionId") val reactionId: String? = null,
    @SerializedName("reactionName") val reactionName: String = "",
    @SerializedName("userId") val userId: String = "",
) : EkoObjectDto()
