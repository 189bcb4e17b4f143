package com.elvivik.socialcloud.sdk.dto.community

import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A page of requests to join a community, with the users they name, and the paging cursors.
 */
data class JoinRequestQueryDto(
    @SerializedName("joinRequests") val joinRequests: List<JoinRequestDto> = emptyList(),
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
    @SerializedName("paging") val paging: EkoQueryToken? = null,
)

/**
 * A request of a user to join a target (a community), its status and who responded when.
 */
data class JoinRequestDto(
    @SerializedName("joinRequestId") val joinRequestId: String = "",
    @SerializedName("type") val type: String? = null,
    @SerializedName("networkId") val networkId: String? = null,
    @SerializedName("targetId") val targetId: String = "",
    @SerializedName("targetType") val targetType: String = "",
    @SerializedName("userId") val userId: String = "",
    @SerializedName("status") val status: String? = null,
    @SerializedName("respondedAt") val respondedAt: DateTime? = null,
    @SerializedName("requestorPublicId") val requestorPublicId: String? = null,
    @SerializedName("responderPublicId") val responderPublicId: String? = null,
) : EkoObjectDto()
