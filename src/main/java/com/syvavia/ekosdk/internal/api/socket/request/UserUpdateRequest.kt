package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.gson.JsonObject

/**
 * The user's own profile fields to change; a null field is left out of the body and stays as it is.
 */
data class UserUpdateRequest(
    val userId: String,
    val displayName: String? = null,
    val roles: AmityRoles? = null,
    val metadata: JsonObject? = null,
    val avatarFileId: String? = null,
    val avatarCustomUrl: String? = null,
    val description: String? = null,
)
