package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * A page of invitations (also the payload of the invitation events), with the users and
 * communities they name and the paging cursors.
 */
data class InvitationsQueryDto(
    @SerializedName("invitations") val invitations: List<InvitationDto> = emptyList(),
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
    @SerializedName("communities") val communities: List<EkoCommunityDto> = emptyList(),
    @SerializedName("files") val files: List<EkoFileDto> = emptyList(),
    @SerializedName("paging") val token: EkoQueryToken? = null,
)
