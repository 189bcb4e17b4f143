package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * A page of channel members with their users and files, and the paging cursors.
 */
data class ChannelMembershipQueryDto(
    @SerializedName("channelUsers") val channelMembershipDtoList: List<EkoChannelMembershipDto>? = null,
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files") val files: List<EkoFileDto> = emptyList(),
    @SerializedName("paging") val token: EkoQueryToken? = null,
)
