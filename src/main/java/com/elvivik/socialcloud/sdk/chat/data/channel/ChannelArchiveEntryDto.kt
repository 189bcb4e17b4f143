package com.elvivik.socialcloud.sdk.chat.data.channel

import com.google.gson.annotations.SerializedName

/**
 * A channel the user archived, and when (as the server writes the time).
 */
data class ChannelArchiveEntryDto(
    @SerializedName("channelId") val channelId: String? = null,
    @SerializedName("archivedAt") val archivedAt: String? = null,
)

/**
 * The channels the user archived.
 */
data class ChannelArchiveListDto(
    @SerializedName("archives") val archives: List<ChannelArchiveEntryDto>? = null,
)
