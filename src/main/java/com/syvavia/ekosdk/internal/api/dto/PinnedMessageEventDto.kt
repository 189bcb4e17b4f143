/*
 * Wraps a pinned-message event: the channel and its pinned message, plus the users and files sent
 * with it, with each list empty by default.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

data class PinnedMessageEventDto(
        @SerializedName("channelId") val channelId: String? = null,
        @SerializedName("pinnedMessage") val pinnedMessage: PinnedMessageDto? = null,
        @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
        @SerializedName("files") val files: List<EkoFileDto> = emptyList()
)
