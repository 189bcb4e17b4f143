/*
 * Records the moderation state of one stream, with its flag labels and terminate labels plus
 * creation and update times.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * moderationId and streamId are non-null; the label lists default to null, while createdAt and
 * updatedAt have no default and must be passed.
 */
internal data class RoomModerationDto (
    @SerializedName("moderationId")
    val moderationId: String,
    @SerializedName("streamId")
    val streamId: String,
    @SerializedName("flagLabels")
    val flagLabels: List<EkoRoomModerationLabelDto>?=null,
    @SerializedName("terminateLabels")
    val terminateLabels: List<EkoRoomModerationLabelDto>?=null,
    @SerializedName("createdAt")
    val createdAt: Date?,
    @SerializedName("updatedAt")
    val updatedAt: Date?

)
