package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelDto
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * A page of messages (also the payload of the message events) with the users and files they name.
 */
data class MessageQueryDto(
    @SerializedName("messages") val messages: List<EkoMessageDto> = emptyList(),
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files") val files: List<EkoFileDto> = emptyList(),
    @SerializedName("subChannels") val subChannels: List<SubChannelDto> = emptyList(),
    @SerializedName("paging") val token: EkoQueryToken? = null,
)
