package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.social.post.AmityForYouFeedContext
import com.syvavia.ekosdk.internal.api.dto.ForYouFeedMetadataDto
import java.util.concurrent.ConcurrentHashMap

/**
 * The ranking metadata of the for-you feed's posts, by post id, as the last loaded page that held
 * each post sent it.
 */
internal object ForYouFeedContextCache {

    private val metadataByPostId = ConcurrentHashMap<String, ForYouFeedMetadataDto>()

    fun put(metadata: List<ForYouFeedMetadataDto>) {
        metadata.forEach { metadataByPostId[it.postId] = it }
    }

    /**
     * The post's feed context at the position where it was rendered; fails with ITEM_NOT_FOUND
     * for a post no loaded page held.
     */
    fun contextFor(postId: String, renderPosition: Int): AmityForYouFeedContext {
        val metadata = metadataByPostId[postId]
            ?: throw AmityException.create("Post $postId is not in the For You feed", null, AmityError.ITEM_NOT_FOUND)
        return AmityForYouFeedContext(
            feedScoringId = null,
            feedSnapshotPosition = metadata.feedSnapshotPosition,
            feedRenderPosition = renderPosition,
            feedInjectionType = metadata.feedInjectionType,
            feedRelevanceScore = metadata.feedRelevanceScore,
            feedPopularityScore = metadata.feedPopularityScore,
            feedFreshnessScore = metadata.feedFreshnessScore,
            feedAffinityScore = metadata.feedAffinityScore,
            feedFinalScore = metadata.feedFinalScore,
            feedMmrPenalty = metadata.feedMmrPenalty,
            feedScoredRank = metadata.feedScoredRank,
            feedPagePosition = metadata.feedPagePosition,
            feedMmrScore = metadata.feedMmrScore,
            feedPersonalizationStage = metadata.feedPersonalizationStage,
        )
    }
}
