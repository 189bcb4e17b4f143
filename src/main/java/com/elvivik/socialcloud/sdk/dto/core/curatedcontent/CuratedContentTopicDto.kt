/*
 * Describes the topic that a curated content pool belongs to, as parsed from JSON with Gson.
 */
package com.elvivik.socialcloud.sdk.dto.core.curatedcontent

import com.google.gson.annotations.SerializedName

/**
 * refreshedAt stays a raw string, and poolSize defaults to zero.
 */
data class CuratedContentTopicDto(
        @SerializedName("topicId")
        val topicId: String,
        @SerializedName("topicName")
        val topicName: String,
        @SerializedName("refreshedAt")
        val refreshedAt: String? = null,
        @SerializedName("poolSize")
        val poolSize: Int = 0
)
