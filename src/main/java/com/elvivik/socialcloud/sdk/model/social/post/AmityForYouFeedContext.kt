/*
 * Plain value holder for one post's feed data: three integer positions, an injection-type string
 * and Double scores. The scoring id, scored rank, MMR score and personalization stage may be null.
 */
package com.elvivik.socialcloud.sdk.model.social.post

data class AmityForYouFeedContext(
    val feedScoringId: String?,
    val feedSnapshotPosition: Int,
    val feedRenderPosition: Int,
    val feedInjectionType: String,
    val feedRelevanceScore: Double,
    val feedPopularityScore: Double,
    val feedFreshnessScore: Double,
    val feedAffinityScore: Double,
    val feedFinalScore: Double,
    val feedMmrPenalty: Double,
    val feedScoredRank: Int?,
    val feedPagePosition: Int,
    val feedMmrScore: Double?,
    val feedPersonalizationStage: Int?,
)
