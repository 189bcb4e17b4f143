package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The answer to a follow action or a follow-info request: the follow relations it changed or
 * names, with their users.
 */
data class EkoFollowListDto(
    @SerializedName("follows") val follows: List<EkoFollowDto> = emptyList(),
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
)
