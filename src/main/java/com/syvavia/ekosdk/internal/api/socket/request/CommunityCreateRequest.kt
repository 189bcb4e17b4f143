/*
 * Collects the settings for creating a community as nullable fields that each default to null, so
 * a caller names only the values it wants to set.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject

internal data class CommunityCreateRequest (
        val displayName: String? = null,
        val description: String? = null,
        val categoryIds: List<String>? = null,
        val isPublic: Boolean? = null,
        val metadata: JsonObject? = null,
        val userIds: List<String>? = null,
        val avatarFileId: String? = null,
        val needApprovalOnPostCreation: Boolean? = null,
        val needApprovalOnCommentCreation: Boolean? = null,
        val onlyAdminCanPost: Boolean? = null,
        val allowCommentInStory: Boolean? = null,
        val isDiscoverable: Boolean? = null,
        val requiresJoinApproval: Boolean? = null,
        val tags: List<String>? = null
)
