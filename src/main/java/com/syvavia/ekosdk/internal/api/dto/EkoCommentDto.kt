package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A comment as the server sends it: on what (referenceType/referenceId), by whom, its parent and
 * root comments, its data and attachments, counters and review state.
 */
data class EkoCommentDto(
    @SerializedName("commentId") val commentId: String = "",
    @SerializedName("path") val path: String? = null,
    @SerializedName("referenceType") val referenceType: String = "",
    @SerializedName("referenceId") val referenceId: String = "",
    @SerializedName("userId") val userId: String = "",
    @SerializedName("parentId") val parentId: String? = null,
    @SerializedName("rootId") val rootId: String? = null,
    @SerializedName("dataType") val dataType: String? = null,
    @SerializedName("dataTypes") val dataTypes: List<String>? = null,
    @SerializedName("data") val data: JsonObject? = null,
    @SerializedName("attachments") val attachments: JsonArray? = null,
    @SerializedName("metadata") val metadata: JsonObject? = null,
    @SerializedName("childrenNumber") val childrenNumber: Int? = null,
    @SerializedName("flagCount") val flagCount: Int? = null,
    @SerializedName("reactions") val reactions: AmityReactionMap? = null,
    @SerializedName("reactionsCount") val reactionsCount: Int? = null,
    @SerializedName("myReactions") val myReactions: List<String>? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean? = null,
    @SerializedName("editedAt") val editedAt: DateTime? = null,
    @SerializedName("segmentNumber") val segmentNumber: Int? = null,
    @SerializedName("mentionees") val mentionees: List<EkoMentioneesDto>? = null,
    @SerializedName("targetType") val targetType: String? = null,
    @SerializedName("targetId") val targetId: String? = null,
    @SerializedName("pii") val pii: JsonArray? = null,
    @SerializedName("links") val links: JsonArray? = null,
    @SerializedName("approvalStatus") val approvalStatus: String? = null,
) : EkoObjectDto()
