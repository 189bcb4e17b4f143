/*
 * Converts a RoomModerationEntity into AmityRoomModeration. The stored flag and terminate label
 * arrays are parsed into label objects, and the ids and timestamps are copied across.
 */
package com.elvivik.socialcloud.sdk.video.data.room

import com.elvivik.socialcloud.sdk.entity.video.room.RoomModerationEntity
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomModeration
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomModerationLabel
import com.google.gson.JsonArray
import org.joda.time.DateTime

internal class RoomModerationModelMapper {

    fun map(entity: RoomModerationEntity): AmityRoomModeration {
        return AmityRoomModeration(
            moderationId = entity.moderationId,
            roomId = entity.roomId,
            flagLabels = parseLabels(entity.flagLabels),
            terminateLabels = parseLabels(entity.terminateLabels),
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }

    private fun parseLabels(array: JsonArray?): List<AmityRoomModerationLabel> {
        // A null array gives an empty list, so callers never receive null labels.
        if (array == null) return emptyList()
        return array.map { element ->
            val obj = element.asJsonObject
            // A missing or JSON-null category becomes "". detectedAt is read as epoch milliseconds
            // through DateTime(long), so 1000 means one second after the epoch, and it stays null
            // when absent.
            val category = obj.get("category")?.takeIf { !it.isJsonNull }?.asString ?: ""
            val detectedAt = obj.get("detectedAt")?.takeIf { !it.isJsonNull }?.asLong?.let { DateTime(it) }
            AmityRoomModerationLabel(category = category, detectedAt = detectedAt)
        }
    }
}
