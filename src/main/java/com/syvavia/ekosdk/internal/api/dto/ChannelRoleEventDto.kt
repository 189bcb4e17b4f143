/*
 * Gson model of a channel role event: the channel, the setter, the roles involved and the affected
 * users, each falling back to null or empty when absent.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.gson.annotations.SerializedName

internal data class ChannelRoleEventDto(
    @SerializedName("channelId") val channelId: String? = null,
    @SerializedName("setterId") val setterId: String? = null,
    @SerializedName("roles") val roles: AmityRoles = AmityRoles(),
    @SerializedName("users") val users: List<ChannelRoleEventUserDto> = emptyList(),
)
