/*
 * Carries a post update as an immutable value whose properties are all nullable and default to
 * null, so an instance can be built naming only the fields it sets.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.google.gson.JsonObject

data class PostUpdateRequest(
    val postId: String? = null,
    val data: JsonObject? = null,
    val metadata: JsonObject? = null,
    val mentionees: List<AmityMentioneeTarget>? = null,
    val attachments: List<AmityPostAttachment>? = null,
    val hashtags: List<String>? = null,
    val tags: List<String>? = null,
    val links: List<AmityLink>? = null,
    val productTags: List<AmityProductTag>? = null,
    val pinnedProductId: String? = null,
)
