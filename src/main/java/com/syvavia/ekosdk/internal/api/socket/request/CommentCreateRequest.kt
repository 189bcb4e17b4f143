package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * A new comment on a reference (a post, a story...), or a reply when parentId is given; the
 * client chooses its commentId so that the comment can be shown before the server answers.
 */
internal data class CommentCreateRequest(
    val commentId: String? = null,
    val referenceType: String,
    val referenceId: String,
    val parentId: String? = null,
    val data: JsonObject? = null,
    val attachments: JsonArray? = null,
    val metadata: JsonObject? = null,
    val mentionees: List<AmityMentioneeTarget>? = null,
    val links: List<AmityLink>? = null,
)
