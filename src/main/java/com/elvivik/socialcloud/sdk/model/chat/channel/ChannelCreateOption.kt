/*
 * Holds optional channel-creation inputs, including Gson metadata, member ids and linked post,
 * stream or room ids.
 */
package com.elvivik.socialcloud.sdk.model.chat.channel

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

/**
 * Each field defaults to null, so callers pass only the ones they need by name.
 */
data class ChannelCreateOption(
    val displayName: String? = null,
    val avatarFileId: String? = null,
    val metadata: JsonObject? = null,
    val tags: AmityTags? = null,
    val isPublic: Boolean? = null,
    val userIds: List<String>? = null,
    val postId: String? = null,
    val videoStreamId: String? = null,
    val roomId: String? = null
)
