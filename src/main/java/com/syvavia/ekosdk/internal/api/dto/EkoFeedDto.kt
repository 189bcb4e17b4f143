package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * A feed of a target (a community or user) as the server sends it: which feed type it is and how
 * many posts it holds.
 */
data class EkoFeedDto(
    @SerializedName("feedId") val feedId: String? = null,
    @SerializedName("feedType") val feedType: String? = null,
    @SerializedName("targetId") val targetId: String? = null,
    @SerializedName("targetType") val targetType: String? = null,
    @SerializedName("postCount") val postCount: Int? = null,
) : EkoObjectDto()
