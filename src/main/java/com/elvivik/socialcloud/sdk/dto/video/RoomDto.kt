/*
 * Holds one video room as read from or written to JSON, with each property bound to its JSON key
 * by Gson's SerializedName. Almost every field is nullable and has a default, so a payload that
 * lacks keys still produces an object. The participants, moderation and metadata fields stay as
 * raw Gson trees, while nested playback and resolution data use their own DTO types.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use so that absent keys keep these defaults. childRoomIds and
 * recordedPlaybackInfos start as empty lists and isDeleted starts as false, but an explicit JSON
 * null still sets a nullable field to null. As a data class, equals and hashCode compare all of
 * these fields, including the JSON trees.
 */
data class RoomDto(
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("targetType")
    val targetType: String? = null,
    @SerializedName("targetId")
    val targetId: String? = null,
    @SerializedName("referenceType")
    val referenceType: String? = null,
    @SerializedName("referenceId")
    val referenceId: String? = null,
    @SerializedName("liveChatEnabled")
    val liveChatEnabled: Boolean? = null,
    @SerializedName("liveChannelId")
    val liveChannelId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("thumbnailFileId")
    val thumbnailFileId: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("participants")
    val participants: JsonArray? = null,
    @SerializedName("moderationId")
    val moderationId: String? = null,
    @SerializedName("moderation")
    val moderation: JsonObject? = null,
    @SerializedName("livePlaybackUrl")
    val livePlaybackUrl: String? = null,
    @SerializedName("durationSeconds")
    val durationSeconds: Int? = null,
    @SerializedName("parentRoomId")
    val parentRoomId: String? = null,
    @SerializedName("childRoomIds")
    val childRoomIds: List<String>? = emptyList(),
    @SerializedName("createdBy")
    val createdBy: String? = null,
    @SerializedName("liveAt")
    val liveAt: DateTime? = null,
    @SerializedName("endedAt")
    val endedAt: DateTime? = null,
    @SerializedName("recordedAt")
    val recordedAt: DateTime? = null,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("deletedAt")
    val deletedAt: DateTime? = null,
    @SerializedName("deletedBy")
    val deletedBy: String? = null,
    @SerializedName("metadata")
    val metadata: JsonObject? = null,
    @SerializedName("recordedPlaybackInfos")
    val recordedPlaybackInfos: List<RoomRecordedPlaybackInfosDto>? = emptyList(),
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("liveThumbnailUrl")
    val liveThumbnailUrl: String? = null,
    @SerializedName("liveResolution")
    val liveResolution: RoomResolutionDto? = null,
    @SerializedName("recordedResolution")
    val recordedResolution: RoomResolutionDto? = null
) : EkoObjectDto()
