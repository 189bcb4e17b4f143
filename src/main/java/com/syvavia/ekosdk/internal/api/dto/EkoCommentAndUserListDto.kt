package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * A page of comments (and their child comments) with the users, files and community members they
 * name, and the paging cursors.
 */
data class EkoCommentAndUserListDto(
    @SerializedName("comments") val comments: List<EkoCommentDto> = emptyList(),
    @SerializedName("commentChildren") val commentChildren: List<EkoCommentDto> = emptyList(),
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files") val files: List<EkoFileDto> = emptyList(),
    @SerializedName("communityUsers") val communityUsers: List<EkoCommunityMembershipDto> = emptyList(),
    @SerializedName("paging") val token: EkoQueryToken = EkoQueryToken(),
)
