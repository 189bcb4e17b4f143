package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

/**
 * The parts of a message to change; a null field is left out of the body and stays as it is.
 */
internal data class MessageUpdateDataRequest(
    val data: JsonObject? = null,
    val tags: AmityTags? = null,
    val metadata: JsonObject? = null,
    val mentionees: List<AmityMentioneeTarget>? = null,
)
