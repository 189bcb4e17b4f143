/*
 * Moderation record for one room, with separate flag and terminate label lists; creation and
 * update times may be null.
 */
package com.elvivik.socialcloud.sdk.model.video.room

import org.joda.time.DateTime

data class AmityRoomModeration(
    val moderationId: String,
    val roomId: String,
    val flagLabels: List<AmityRoomModerationLabel>,
    val terminateLabels: List<AmityRoomModerationLabel>,
    val createdAt: DateTime?,
    val updatedAt: DateTime?
)
