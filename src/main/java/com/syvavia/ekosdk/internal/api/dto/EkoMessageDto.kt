package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A chat message as the server sends it. A message without a channel id has "" there.
 */
data class EkoMessageDto(
    @SerializedName("messageId") val messageId: String = "",
    @SerializedName("subChannelId") val subChannelId: String = "",
    @SerializedName("channelId") val channelId: String = "",
    @SerializedName("channelType") val channelType: String? = null,
    @SerializedName("creatorId") val userId: String = "",
    @SerializedName("parentId") val parentId: String? = null,
    @SerializedName("channelSegment") val channelSegment: Int? = null,
    @SerializedName("childrenNumber") val childrenNumber: Int? = null,
    @SerializedName("editedAt") val editedAt: DateTime? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean? = null,
    @SerializedName("flagCount") val flagCount: Int? = null,
    @SerializedName("tags") val tags: AmityTags? = null,
    @SerializedName("reactions") val reactions: AmityReactionMap? = null,
    @SerializedName("reactionCount") val reactionCount: Int? = null,
    @SerializedName("myReactions") val myReactions: List<String>? = null,
    @SerializedName("dataType") val dataType: String? = null,
    @SerializedName("data") val data: JsonObject? = null,
    @SerializedName("metadata") val metadata: JsonObject? = null,
    @SerializedName("mentionees") val mentionees: List<EkoMentioneesDto>? = null,
    @SerializedName("pii") val pii: JsonArray? = null,
    @SerializedName("path") val path: String? = null,
) : EkoObjectDto()
