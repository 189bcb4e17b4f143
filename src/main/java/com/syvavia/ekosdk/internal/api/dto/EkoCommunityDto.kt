package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A community as the server sends it. "_id" is the internal id (mid).
 */
data class EkoCommunityDto(
    @SerializedName("communityId") val communityId: String = "",
    @SerializedName("_id") val mid: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("channelId") val channelId: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("avatarFileId") val avatarFileId: String? = null,
    @SerializedName("type") val communityType: String? = null,
    @SerializedName("isOfficial") val isOfficial: Boolean? = null,
    @SerializedName("isPublic") val isPublic: Boolean? = null,
    @SerializedName("isDiscoverable") val isDiscoverable: Boolean? = null,
    @SerializedName("requiresJoinApproval") val requiresJoinApproval: Boolean? = null,
    @SerializedName("onlyAdminCanPost") val onlyAdminCanPost: Boolean? = null,
    @SerializedName("tags") val tags: AmityTags? = null,
    @SerializedName("metadata") val metadata: JsonObject? = null,
    @SerializedName("postsCount") val postsCount: Int? = null,
    @SerializedName("membersCount") val membersCount: Int? = null,
    @SerializedName("isJoined") val isJoined: Boolean? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean? = null,
    @SerializedName("categoryIds") val categoryIds: List<String>? = null,
    @SerializedName("needApprovalOnPostCreation") val needApprovalOnPostCreation: Boolean? = null,
    @SerializedName("needApprovalOnCommentCreation") val needApprovalOnCommentCreation: Boolean? = null,
    @SerializedName("allowCommentInStory") val allowCommentInStory: Boolean? = null,
    @SerializedName("editedAt") val editedAt: DateTime? = null,
) : EkoObjectDto()
