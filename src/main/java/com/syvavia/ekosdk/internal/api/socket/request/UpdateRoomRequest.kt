/*
 * Describes room changes as optional fields, each null by default and explicitly bound to a Gson
 * key equal to its property name.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class UpdateRoomRequest(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("thumbnailFileId")
    val thumbnailFileId: String? = null,
    @SerializedName("metadata")
    val metadata: JsonObject? = null,
    @SerializedName("liveChatEnabled")
    val liveChatEnabled: Boolean? = null,
    @SerializedName("participants")
    val participants: List<String>? = null
)
