package com.elvivik.socialcloud.sdk.dto.video

import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A video stream as the server sends it.
 */
data class EkoStreamDto(
    @SerializedName("streamId") val streamId: String? = null,
    @SerializedName("moderationId") val moderationId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("metadata") val metadata: JsonObject? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean? = null,
    @SerializedName("thumbnailFileId") val thumbnailFileId: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("watcherData") val watcherData: JsonObject? = null,
    @SerializedName("broadcasterData") val broadcasterData: JsonObject? = null,
    @SerializedName("recordings") val recordings: JsonArray? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isReconnecting") val isReconnecting: Boolean? = null,
    @SerializedName("resolution") val resolution: String? = null,
    @SerializedName("referenceId") val referenceId: String? = null,
    @SerializedName("referenceType") val referenceType: String? = null,
    @SerializedName("targetId") val targetId: String? = null,
    @SerializedName("targetType") val targetType: String? = null,
    @SerializedName("postId") val postId: String? = null,
    @SerializedName("channelId") val channelId: String? = null,
    @SerializedName("channelEnabled") val channelEnabled: Boolean? = null,
    @SerializedName("isBanned") val isBanned: Boolean? = null,
) : EkoObjectDto()
