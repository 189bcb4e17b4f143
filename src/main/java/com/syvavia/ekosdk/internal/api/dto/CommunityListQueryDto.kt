package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * A page of communities or community members, with the users, files and categories they name,
 * and the paging cursors.
 */
data class CommunityListQueryDto(
    @SerializedName("communities") val communities: List<EkoCommunityDto>? = null,
    @SerializedName("communityUsers") val communityUsers: List<EkoCommunityMembershipDto>? = null,
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files") val files: List<EkoFileDto> = emptyList(),
    @SerializedName("categories") val categories: List<EkoCommunityCategoryDto> = emptyList(),
    @SerializedName("paging") val paging: EkoQueryToken? = null,
)
