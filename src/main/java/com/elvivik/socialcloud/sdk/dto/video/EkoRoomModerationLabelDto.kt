/*
 * Describes one moderation label attached to a room stream, read from JSON by Gson.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * category is declared non-null, while threshold and detectedAt are nullable.
 */
internal data class EkoRoomModerationLabelDto (
    @SerializedName("category")
    val category: String,
    @SerializedName("threshold")
    val threshold: Int?,
    @SerializedName("detectedAt")
    val detectedAt: Date?

)
