/*
 * Holds the values for updating one community: communityId is required, the rest may be null, and
 * metadata is a free-form Gson JsonObject.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject

/**
 * avatarFileId has no default, unlike its neighbours, so every caller must pass it, even as null.
 */
data class CommunityUpdateRequest(
        val communityId: String,
        val displayName: String? = null,
        val description: String? = null,
        val isPublic: Boolean? = null,
        val categoryIds: List<String>? = null,
        val metadata: JsonObject? = null,
        val avatarFileId: String?,
        val needApprovalOnPostCreation: Boolean? = null,
        val needApprovalOnCommentCreation: Boolean? = null,
        val onlyAdminCanPost: Boolean? = null,
        val allowCommentInStory: Boolean? = null,
        val isDiscoverable: Boolean? = null,
        val requiresJoinApproval: Boolean? = null,
        val tags: List<String>? = null
)
