package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

/**
 * A new message in a sub-channel, or a reply when parentId is given; the client chooses its
 * messageId so that the message can be shown before the server answers. fileId names an
 * uploaded file the message carries.
 */
internal data class CreateMessageRequest(
    val messageId: String? = null,
    val subChannelId: String,
    val parentId: String? = null,
    val fileId: String? = null,
    val dataType: String,
    val data: JsonObject? = null,
    val tags: AmityTags? = null,
    val metadata: JsonObject? = null,
    val mentionees: List<AmityMentioneeTarget>? = null,
)
