/*
 * Holds the values for creating a channel, with metadata as a Gson JsonObject.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject

/**
 * Every field defaults to null, so callers may name only the ones they set.
 */
data class CreateChannelRequest(
        val type: String? = null,
        val displayName: String? = null,
        val tags: List<String>? = null,
        val avatarFileId: String? = null,
        val metadata: JsonObject? = null,
        val isPublic: Boolean? = null,
        val userIds: List<String>? = null,
        val postId: String? = null,
        val videoStreamId: String? = null,
        val roomId: String? = null,
)
