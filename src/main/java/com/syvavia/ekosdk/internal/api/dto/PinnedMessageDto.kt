/*
 * Carries one pinned message as it travels as API JSON, keeping the message's own fields together
 * with who pinned it and when.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Each property is tied to its JSON key by SerializedName, so a Kotlin property can be renamed
 * without changing the wire format; data stays a raw JsonObject next to dataType, left for the
 * reader to interpret.
 */
data class PinnedMessageDto(
        @SerializedName("messageId") val messageId: String,
        @SerializedName("parentId") val parentId: String? = null,
        @SerializedName("channelId") val channelId: String,
        @SerializedName("channelPublicId") val channelPublicId: String,
        @SerializedName("messageFeedId") val messageFeedId: String,
        @SerializedName("segment") val segment: Int,
        @SerializedName("dataType") val dataType: String,
        @SerializedName("data") val data: JsonObject? = null,
        @SerializedName("creatorId") val creatorId: String,
        @SerializedName("creatorPublicId") val creatorPublicId: String,
        @SerializedName("isDeleted") val isDeleted: Boolean = false,
        @SerializedName("createdAt") val createdAt: DateTime,
        @SerializedName("updatedAt") val updatedAt: DateTime,
        @SerializedName("pinnedBy") val pinnedBy: String,
        @SerializedName("pinnedAt") val pinnedAt: DateTime
)
