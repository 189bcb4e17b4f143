/*
 * Describes one notification tray entry as Gson reads it from JSON, extending EkoObjectDto.
 * Besides its own id, an entry carries several ids that tie it to actors, a reference, a target, a
 * root and parent, and a latest comment. Every field is nullable, and the timestamps are Joda
 * DateTime values.
 */
package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * any key missing from the JSON leaves its field null. The id property is read from the JSON key
 * _id.
 */
data class NotificationTrayItemDto(
        @SerializedName("actionType") val actionType: String? = null,
        @SerializedName("actionReferenceId") val actionReferenceId: String? = null,
        @SerializedName("actors") val actors: List<NotificationTrayItemActorIdDto>? = null,
        @SerializedName("actorsCount") val actorsCount: Int? = null,
        @SerializedName("_id") val id: String? = null,
        @SerializedName("daySegment") val daySegment: DateTime? = null,
        @SerializedName("lastOccurredAt") val lastOccurredAt: DateTime? = null,
        @SerializedName("lastSeenAt") val lastSeenAt: DateTime? = null,
        @SerializedName("latestCommentId") val latestCommentId: String? = null,
        @SerializedName("rootId") val rootId: String? = null,
        @SerializedName("parentId") val parentId: String? = null,
        @SerializedName("referenceId") val referenceId: String? = null,
        @SerializedName("referenceType") val referenceType: String? = null,
        @SerializedName("targetId") val targetId: String? = null,
        @SerializedName("targetType") val targetType: String? = null,
        @SerializedName("templatedText") val templatedText: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("trayItemCategory") val trayItemCategory: String? = null
) : EkoObjectDto()
