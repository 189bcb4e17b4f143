package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.google.gson.annotations.SerializedName

/**
 * The payload of a channel event (a user joined, left or was removed): the channels and the
 * memberships that changed.
 */
data class ChannelEventDto(
    @SerializedName("channels") val channelDtoList: List<EkoChannelDto> = emptyList(),
    @SerializedName("channelUsers") val channelMembershipDtoList: List<EkoChannelMembershipDto> = emptyList(),
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files") val files: List<EkoFileDto> = emptyList(),
) {
    /**
     * Whether the active user is the one whose membership ended in this event.
     */
    fun isActiveUserRemovedEvent(): Boolean {
        val activeUserId = AmityCoreClient.getUserId()
        return channelMembershipDtoList.any { it.userId == activeUserId && it.membership == "none" }
    }
}
