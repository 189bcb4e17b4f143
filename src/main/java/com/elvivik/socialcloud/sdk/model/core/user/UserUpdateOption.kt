package com.elvivik.socialcloud.sdk.model.core.user

import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.gson.JsonObject

/**
 * The changes to a user's profile; a null field is left as it is.
 */
data class UserUpdateOption(
    val displayName: String? = null,
    val roles: AmityRoles? = null,
    val metadata: JsonObject? = null,
    val avatarFileId: String? = null,
    val avatarCustomUrl: String? = null,
    val description: String? = null,
)
