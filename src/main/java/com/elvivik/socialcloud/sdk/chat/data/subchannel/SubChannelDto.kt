package com.elvivik.socialcloud.sdk.chat.data.subchannel

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A sub-channel (message feed) of a channel as the server lists it beside messages and channels.
 */
data class SubChannelDto(
    @SerializedName("subChannelId") val subChannelId: String = "",
    @SerializedName("channelId") val channelId: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("updatedAt") val updatedAt: DateTime? = null,
)
