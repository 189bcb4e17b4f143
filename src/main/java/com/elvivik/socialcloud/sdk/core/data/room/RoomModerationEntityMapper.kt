/*
 * Turns room moderation data into RoomModerationEntity rows. The data comes either from standalone
 * moderation DTOs or from the JSON moderation object inside each RoomDto. Both paths store
 * flagLabels and terminateLabels as Gson JsonArrays of label objects. In these objects detectedAt
 * is held as a number, so labels from either source end up in one shape. Malformed parts of the
 * inline JSON are dropped field by field, and they never fail the whole mapping.
 */
package com.elvivik.socialcloud.sdk.core.data.room

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.video.EkoRoomModerationLabelDto
import com.elvivik.socialcloud.sdk.dto.video.RoomDto
import com.elvivik.socialcloud.sdk.dto.video.RoomModerationDto
import com.elvivik.socialcloud.sdk.entity.video.room.RoomModerationEntity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime

internal class RoomModerationEntityMapper : EntityMapper<RoomModerationDto, RoomModerationEntity>() {

    /**
     * Maps each standalone DTO through the private single-item map.
     */
    override fun map(list: List<RoomModerationDto>): List<RoomModerationEntity> {
        return list.map { map(it) }
    }

    /**
     * Extracts a [RoomModerationEntity] from each [RoomDto]'s inline `moderation`
     * block. The moderation id falls back to the room id when the room has none;
     * rooms without a moderation block or room id are skipped.
     */
    fun mapFromRooms(rooms: List<RoomDto>): List<RoomModerationEntity> {
        return rooms.mapNotNull { room ->
            val moderation = room.moderation ?: return@mapNotNull null
            val roomId = room.roomId ?: return@mapNotNull null
            // Only updatedAt is filled here. createdAt is left at the entity default.
            RoomModerationEntity().apply {
                moderationId = room.moderationId ?: roomId
                this.roomId = roomId
                // A label list is null when its key is missing, explicit JSON null, or not an
                // array.
                flagLabels = moderation.asJsonArrayOrNull("flagLabels")?.normalizeLabels()
                terminateLabels = moderation.asJsonArrayOrNull("terminateLabels")?.normalizeLabels()
                // An unparseable or non-primitive updatedAt is ignored instead of failing the
                // room.
                moderation.get("updatedAt")?.takeIf { it.isJsonPrimitive }?.let { element ->
                    runCatching { DateTime.parse(element.asString) }
                        .getOrNull()
                        ?.let { updatedAt = it }
                }
            }
        }
    }

    /**
     * Gson returns JsonNull for an explicit null, which fails isJsonArray, so that case also
     * yields null.
     */
    private fun JsonObject.asJsonArrayOrNull(key: String): JsonArray? {
        val element = get(key) ?: return null
        return if (element.isJsonArray) element.asJsonArray else null
    }

    /**
     * Keeps only the `{category, threshold, detectedAt}` fields of each label
     * object. `detectedAt` is normalized to epoch millis whether it is a number
     * or an ISO-8601 string.
     */
    private fun JsonArray.normalizeLabels(): JsonArray {
        val out = JsonArray()
        forEach { element ->
            if (!element.isJsonObject) return@forEach
            val label = element.asJsonObject
            out.add(JsonObject().apply {
                // Each field is copied only if present and primitive. A label with none of them
                // becomes an empty object.
                label.get("category")?.takeIf { it.isJsonPrimitive }
                    ?.let { addProperty("category", it.asString) }
                label.get("threshold")?.takeIf { it.isJsonPrimitive }
                    ?.let { addProperty("threshold", it.asNumber) }
                // asLong accepts numbers and numeric strings, truncating 1.9 to 1. An ISO string
                // makes it throw, and the DateTime parse then yields its millis. If both fail,
                // detectedAt is omitted.
                label.get("detectedAt")?.takeIf { it.isJsonPrimitive }?.let { element ->
                    val millis = runCatching { element.asLong }.getOrNull()
                        ?: runCatching { DateTime.parse(element.asString).millis }.getOrNull()
                    millis?.let { addProperty("detectedAt", it) }
                }
            })
        }
        return out
    }

    /**
     * The room id is taken from the DTO's streamId. Label lists stay null when the DTO's lists are
     * null.
     */
    private fun map(dto: RoomModerationDto): RoomModerationEntity {
        return RoomModerationEntity().apply {
            moderationId = dto.moderationId
            roomId = dto.streamId
            flagLabels = dto.flagLabels?.toJsonArray()
            terminateLabels = dto.terminateLabels?.toJsonArray()
            dto.createdAt?.let { createdAt = DateTime(it) }
            dto.updatedAt?.let { updatedAt = DateTime(it) }
        }
    }

    /**
     * category is always written, becoming JSON null if absent. detectedAt is written as its time
     * value, so this path also stores it as a number.
     */
    private fun List<EkoRoomModerationLabelDto>.toJsonArray(): JsonArray {
        val out = JsonArray()
        forEach { dto ->
            out.add(JsonObject().apply {
                addProperty("category", dto.category)
                dto.threshold?.let { addProperty("threshold", it) }
                dto.detectedAt?.let { addProperty("detectedAt", it.time) }
            })
        }
        return out
    }
}
