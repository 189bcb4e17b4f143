package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject

/**
 * The fields of a channel to change; a null field is left as it is.
 */
data class ChannelUpdateRequest(
    val channelId: String,
    val displayName: String? = null,
    val avatarFileId: String? = null,
    val tags: List<String>? = null,
    val metadata: JsonObject? = null,
    val notificationMode: String? = null,
)
