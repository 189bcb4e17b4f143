/*
 * Holds the paging values next and expiredAt as optional JSON strings.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

data class ForYouFeedPagingDto(
    @SerializedName("next") val next: String? = null,
    @SerializedName("expiredAt") val expiredAt: String? = null
)
