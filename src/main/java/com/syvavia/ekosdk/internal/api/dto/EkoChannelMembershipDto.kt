package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.gson.annotations.SerializedName

/**
 * One user's membership of a channel as the server sends it.
 */
data class EkoChannelMembershipDto(
    @SerializedName("channelId") val channelId: String = "",
    @SerializedName("userId") val userId: String = "",
    @SerializedName("membership") val membership: String? = null,
    @SerializedName("isMuted") val isMuted: Boolean? = null,
    @SerializedName("isBanned") val isBanned: Boolean? = null,
    @SerializedName("roles") val roles: AmityRoles? = null,
    @SerializedName("permissions") val permissions: AmityPermissions? = null,
    @SerializedName("readToSegment") val readToSegment: Int? = null,
    @SerializedName("lastMentionedSegment") val lastMentionedSegment: Int? = null,
) : EkoObjectDto()
