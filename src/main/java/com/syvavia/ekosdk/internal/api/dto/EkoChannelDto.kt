/*
 * Holds one channel record as Gson reads it from JSON, with each property bound to a JSON key
 * through SerializedName and most properties nullable with a null default. The metadata element is
 * kept private in its raw form and is reached only through getMetadata, which narrows it to a JSON
 * object.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Only channelId, lastActivity and moderatorMemberCount have no default. Two names differ from
 * their JSON keys: "_id" is read into mid and "isDeleted" into deleted.
 */
data class EkoChannelDto(
        @SerializedName("channelId")
        val channelId: String,
        @SerializedName("_id")
        val mid: String? = null,
        @SerializedName("path")
        val path: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("displayName")
        val displayName: String? = null,
        @SerializedName("metadata")
        private val metadata: JsonElement? = null,
        @SerializedName("messageCount")
        val messageCount: Int? = null,
        @SerializedName("isRateLimited")
        val isRateLimited: Boolean? = null,
        @SerializedName("isMuted")
        val isMuted: Boolean? = null,
        @SerializedName("lastActivity")
        val lastActivity: DateTime,
        @SerializedName("lastMessageAt")
        val lastMessageAt: DateTime? = null,
        @SerializedName("memberCount")
        val memberCount: Int? = null,
        @SerializedName("tags")
        val tags: AmityTags? = null,
        @SerializedName("avatarFileId")
        val avatarFileId: String? = null,
        @SerializedName("moderatorMemberCount")
        val moderatorMemberCount: Int,
        @SerializedName("isDeleted")
        val deleted: Boolean? = null,
        @SerializedName("messagePreviewId")
        val messagePreviewId: String? = null,
        @SerializedName("pinnedMessage")
        val pinnedMessage: PinnedMessageDto? = null,
        @SerializedName("isPublic")
        val isPublic: Boolean? = null,
        @SerializedName("attachedTo")
        val attachedTo: EkoChannelAttachedToDto? = null,
        @SerializedName("notificationMode")
        val notificationMode: String? = null
) : EkoObjectDto() {

    // Returns the metadata only when the stored element is a JSON object. A missing value, JSON
    // null, an array or a primitive all give null, so callers never get a non-object element.
    fun getMetadata(): JsonObject? {
        if (metadata != null && metadata.isJsonObject) {
            return metadata.asJsonObject
        } else return null
    }
}
