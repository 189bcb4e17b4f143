package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject

/**
 * A conversation channel with the given users; a distinct one is the same channel whenever the
 * same users start it.
 */
data class CreateConversationWithUserIdsRequest(
    val displayName: String? = null,
    val avatarFileId: String? = null,
    val userIds: List<String>? = null,
    val tags: List<String>? = null,
    val metadata: JsonObject? = null,
    val isDistinct: Boolean = true,
)
