package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * A page of the reactions to one object, grouped with their reactors, and the users who reacted.
 */
data class EkoReactionAndUserListDto(
    @SerializedName("reactions") val reactions: List<EkoReactionDto> = emptyList(),
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
    @SerializedName("paging") val token: EkoQueryToken? = null,
)

/**
 * The reactions to one object (referenceType/referenceId) and who gave them.
 */
data class EkoReactionDto(
    @SerializedName("referenceId") val referenceId: String = "",
    @SerializedName("referenceType") val referenceType: String = "",
    @SerializedName("reactors") val reactors: List<EkoReactorDto> = emptyList(),
)
