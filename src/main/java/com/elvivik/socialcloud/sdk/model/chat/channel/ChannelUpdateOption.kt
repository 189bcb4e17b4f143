/*
 * Holds optional changes for an existing channel, including its notification mode.
 */
package com.elvivik.socialcloud.sdk.model.chat.channel

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

/**
 * All fields default to null, so callers set only those they want to change.
 */
data class ChannelUpdateOption(
    val displayName: String? = null,
    val avatarFileId: String? = null,
    val metadata: JsonObject? = null,
    val tags: AmityTags? = null,
    val notificationMode: AmityChannelNotificationMode? = null
)
