package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * A page of follow relations with the users they name, and the paging cursors.
 */
data class EkoFollowQueryDto(
    @SerializedName("follows") val follows: List<EkoFollowDto> = emptyList(),
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files") val files: List<EkoFileDto> = emptyList(),
    @SerializedName("paging") val paging: EkoQueryToken? = null,
)

/**
 * How one user (from) follows another (to).
 */
data class EkoFollowDto(
    @SerializedName("from") val sourceUserId: String = "",
    @SerializedName("to") val targetUserId: String = "",
    @SerializedName("status") val status: String? = null,
) : EkoObjectDto() {
    val id: String
        get() = "$sourceUserId/$targetUserId"
}
