package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * What a channel is attached to, if anything: a post or a video stream.
 */
data class EkoChannelAttachedToDto(
    @SerializedName("postId") val postId: String? = null,
    @SerializedName("videoStreamId") val videoStreamId: String? = null,
)
