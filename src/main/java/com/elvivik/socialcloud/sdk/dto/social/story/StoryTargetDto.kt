package com.elvivik.socialcloud.sdk.dto.social.story

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A target that has stories, as the server sends it: when its last story expires and when the
 * active user last saw one there.
 */
data class StoryTargetDto(
    @SerializedName("targetType") val targetType: String? = null,
    @SerializedName("targetPublicId") val targetPublicId: String? = null,
    @SerializedName("lastStoryExpiresAt") val lastStoryExpiresAt: DateTime? = null,
    @SerializedName("lastStorySeenExpiresAt") val lastStorySeenExpiresAt: DateTime? = null,
    @SerializedName("targetUpdatedAt") val targetUpdatedAt: DateTime? = null,
)
