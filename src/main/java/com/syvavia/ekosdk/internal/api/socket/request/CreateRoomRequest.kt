/*
 * Describes a room-creation request whose properties map to JSON keys through Gson SerializedName
 * annotations, each matching its property name.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Only title is required; when other arguments are left out, liveChatEnabled stays true, type
 * stays "coHosts" and the remaining fields stay null.
 */
data class CreateRoomRequest constructor(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("thumbnailFileId")
    val thumbnailFileId: String? = null,
    @SerializedName("metadata")
    val metadata: JsonObject? = null,
    @SerializedName("liveChatEnabled")
    val liveChatEnabled: Boolean? = true,
    @SerializedName("parentRoomId")
    val parentRoomId: String? = null,
    @SerializedName("type")
    val type: String? = "coHosts",
    @SerializedName("participants")
    val participants: List<String>? = null
)
