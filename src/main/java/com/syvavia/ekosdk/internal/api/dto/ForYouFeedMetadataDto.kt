/*
 * Carries one post's placement and scoring values in the feed, read from JSON by Gson, with each
 * property bound to the exact key named in its SerializedName annotation.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Only feedScoredRank, feedMmrScore and feedPersonalizationStage are nullable with null defaults;
 * Gson skips Kotlin constructor defaults, so any other key missing from the JSON reads as zero or
 * null.
 */
data class ForYouFeedMetadataDto(
    @SerializedName("postId") val postId: String,
    @SerializedName("feedSnapshotPosition") val feedSnapshotPosition: Int,
    @SerializedName("feedInjectionType") val feedInjectionType: String,
    @SerializedName("feedRelevanceScore") val feedRelevanceScore: Double,
    @SerializedName("feedPopularityScore") val feedPopularityScore: Double,
    @SerializedName("feedFreshnessScore") val feedFreshnessScore: Double,
    @SerializedName("feedAffinityScore") val feedAffinityScore: Double,
    @SerializedName("feedFinalScore") val feedFinalScore: Double,
    @SerializedName("feedMmrPenalty") val feedMmrPenalty: Double,
    @SerializedName("feedMmrLambda") val feedMmrLambda: Double,
    @SerializedName("feedScoredRank") val feedScoredRank: Int? = null,
    @SerializedName("feedPagePosition") val feedPagePosition: Int,
    @SerializedName("feedMmrScore") val feedMmrScore: Double? = null,
    @SerializedName("feedPersonalizationStage") val feedPersonalizationStage: Int? = null
)
