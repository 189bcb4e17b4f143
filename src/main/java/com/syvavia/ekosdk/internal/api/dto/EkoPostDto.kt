/*
 * Gson reads one post from the server JSON into this class, matching keys by their SerializedName
 * names, and createdAt and updatedAt come from EkoObjectDto. Every constructor parameter has a
 * default, so a key missing from the JSON keeps that default. That is "" for postId, 0 for
 * commentsCount and null for every other field. commentsCount is the only counter that is never
 * null. JSON objects and arrays such as data, metadata, pii and links are kept as raw Gson trees,
 * not typed fields.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A post as the server sends it. feedType is not sent with the post: the persisters fill it from
 * the feed (feedId) the post belongs to.
 */
data class EkoPostDto(
    @SerializedName("postId") val postId: String = "",
    @SerializedName("_id") val mid: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("parentPostId") val parentPostId: String? = null,
    @SerializedName("postedUserId") val postedUserId: String? = null,
    @SerializedName("sharedUserId") val sharedUserId: String? = null,
    @SerializedName("sharedCount") val sharedCount: Int? = null,
    @SerializedName("targetType") val targetType: String? = null,
    @SerializedName("targetId") val targetId: String? = null,
    @SerializedName("dataType") val dataType: String? = null,
    @SerializedName("structureType") val structureType: String? = null,
    @SerializedName("data") val data: JsonObject? = null,
    @SerializedName("metadata") val metadata: JsonObject? = null,
    @SerializedName("flagCount") val flagCount: Int? = null,
    @SerializedName("reactions") val reactions: AmityReactionMap? = null,
    @SerializedName("reactionsCount") val reactionsCount: Int? = null,
    @SerializedName("myReactions") val myReactions: List<String>? = null,
    @SerializedName("commentsCount") val commentsCount: Int = 0,
    @SerializedName("children") val children: List<String>? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean? = null,
    @SerializedName("editedAt") val editedAt: DateTime? = null,
    @SerializedName("feedId") val feedId: String? = null,
    @SerializedName("mentionees") val mentionees: List<EkoMentioneesDto>? = null,
    @SerializedName("impression") val impression: Int? = null,
    @SerializedName("reach") val reach: Int? = null,
    @SerializedName("hashtags") val hashtags: List<String>? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("pii") val pii: JsonArray? = null,
    @SerializedName("links") val links: JsonArray? = null,
    @SerializedName("productTags") val productTags: List<ProductTagDto>? = null,
    @SerializedName("pinnedProductId") val pinnedProductId: String? = null,
    @SerializedName("eventId") val eventId: String? = null,
) : EkoObjectDto() {
    // feedType is declared in the class body, so it is left out of equals, hashCode, toString and
    // copy. A copy() starts with feedType null and needs it set again.
    var feedType: String? = null
}
