/*
 * One detected moderation category; the detection time may be null.
 */
package com.elvivik.socialcloud.sdk.model.video.room

import org.joda.time.DateTime

data class AmityRoomModerationLabel(
    val category: String,
    val detectedAt: DateTime?,
)
