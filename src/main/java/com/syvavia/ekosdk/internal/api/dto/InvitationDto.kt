package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * An invitation as the server sends it.
 */
data class InvitationDto(
    @SerializedName("invitationId") val invitationId: String = "",
    @SerializedName("type") val type: String? = null,
    @SerializedName("targetId") val targetId: String = "",
    @SerializedName("targetType") val targetType: String = "",
    @SerializedName("invitedUserId") val invitedUserId: String = "",
    @SerializedName("inviterUserId") val inviterUserId: String = "",
    @SerializedName("status") val status: String? = null,
    @SerializedName("communityId") val communityId: String? = null,
) : EkoObjectDto()
