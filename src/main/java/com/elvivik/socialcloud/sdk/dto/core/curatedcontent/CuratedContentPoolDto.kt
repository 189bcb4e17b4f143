/*
 * Holds one topic's curated content pool as parsed from JSON with Gson, where the topic is
 * required and each related entity list may be absent. toPostQueryDto turns the pool into a post
 * query object that other post-handling code can consume.
 */
package com.elvivik.socialcloud.sdk.dto.core.curatedcontent

import com.elvivik.socialcloud.sdk.dto.video.EkoStreamDto
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoPollDto
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys differ from the property names: "postChildren" fills children and
 * "videoStreamings" fills streams.
 */
data class CuratedContentPoolDto(
        @SerializedName("topic")
        val topic: CuratedContentTopicDto,
        @SerializedName("posts")
        val posts: List<EkoPostDto>? = null,
        @SerializedName("postChildren")
        val children: List<EkoPostDto>? = null,
        @SerializedName("users")
        val users: List<EkoUserDto>? = null,
        @SerializedName("communities")
        val communities: List<EkoCommunityDto>? = null,
        @SerializedName("comments")
        val comments: List<EkoCommentDto>? = null,
        @SerializedName("polls")
        val polls: List<EkoPollDto>? = null,
        @SerializedName("files")
        val files: List<EkoFileDto>? = null,
        @SerializedName("videoStreamings")
        val streams: List<EkoStreamDto>? = null
) {
    /**
     * Each absent list becomes an empty list, so the query never holds null collections. For
     * example, a pool with only posts and users yields those two lists plus six empty ones.
     */
    fun toPostQueryDto(): EkoPostQueryDto {
        // All eight collections are passed by name, and the topic is left out of the query.
        return EkoPostQueryDto(
                posts = posts ?: emptyList(),
                comments = comments ?: emptyList(),
                users = users ?: emptyList(),
                children = children ?: emptyList(),
                files = files ?: emptyList(),
                communities = communities ?: emptyList(),
                streams = streams ?: emptyList(),
                polls = polls ?: emptyList(),
        )
    }
}
