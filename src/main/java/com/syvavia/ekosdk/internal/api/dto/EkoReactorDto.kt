package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Who reacted in a reaction event: the user, the reaction and its id, and whether the reaction was
 * added or removed (eventName "add" or "remove").
 */
data class EkoReactorDto(
    @SerializedName("reactionId") val reactionId: String? = null,
    @SerializedName("reactionName") val reactionName: String = "",
    @SerializedName("userId") val userId: String = "",
    @SerializedName("eventName") val eventName: String? = null,
) : EkoObjectDto()
