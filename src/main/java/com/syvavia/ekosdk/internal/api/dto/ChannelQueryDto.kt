package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A page of channels with the memberships, users, files and message previews they name, and the
 * paging cursors.
 */
data class ChannelQueryDto(
    @SerializedName("channels") val channelDtoList: List<EkoChannelDto> = emptyList(),
    @SerializedName("channelUsers") val channelMembershipDtoList: List<EkoChannelMembershipDto> = emptyList(),
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files") val files: List<EkoFileDto> = emptyList(),
    @SerializedName("messagePreviews") val messagePreviews: List<JsonObject> = emptyList(),
    @SerializedName("subChannels") val subChannelInfos: List<JsonObject> = emptyList(),
    @SerializedName("paging") val token: EkoQueryToken? = null,
)
