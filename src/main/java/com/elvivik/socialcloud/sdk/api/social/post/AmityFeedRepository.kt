package com.elvivik.socialcloud.sdk.api.social.post

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityCommunityFeedQuery
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityCustomRankingGlobalFeedQuery
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityGlobalFeedQuery
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedQuery
import com.elvivik.socialcloud.sdk.model.social.post.AmityForYouFeedContext
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.ForYouFeedContextCache
import com.syvavia.ekosdk.internal.usecase.post.GetForYouFeedPagingDataUseCase

import io.reactivex.rxjava3.core.Flowable

/**
 * Most methods only return a builder, so nothing is fetched until the caller builds and queries
 * it. getForYouFeed instead starts a new paging stream on each call. getForYouFeedContext reads
 * ForYouFeedContextCache by post id and render position. getMyFeed reads
 * AmityCoreClient.getUserId() when called, not when the repository is created.
 */
class AmityFeedRepository {

    /**
     * Returns a paging request builder for global feed.
     */
    fun getGlobalFeed() = AmityGlobalFeedQuery.Builder()

    /**
     * Returns a paging request builder for the custom ranking global feed.
     */
    fun getCustomRankingGlobalFeed() = AmityCustomRankingGlobalFeedQuery.Builder()

    /**
     * Streams the personalized "For You" feed as a [PagingData]-emitting [Flowable].
     */
    fun getForYouFeed(): Flowable<PagingData<AmityPost>> = GetForYouFeedPagingDataUseCase().execute()

    /**
     * Returns the "For You" feed context for a rendered post at the given position.
     */
    fun getForYouFeedContext(postId: String, renderPosition: Int): AmityForYouFeedContext =
        ForYouFeedContextCache.contextFor(postId, renderPosition)

    /**
     * Returns a paging request builder for the specified community's feed.
     */
    fun getCommunityFeed(communityId: String) = AmityCommunityFeedQuery.Builder(communityId)

    /**
     * Returns a paging request builder for the specified user's feed.
     */
    fun getUserFeed(userId: String) = AmityUserFeedQuery.Builder(userId)

    /**
     * Returns a paging request builder for the current user's feed.
     */
    @Deprecated("Use getUserFeed() with AmityCoreClient.getUserId() instead.")
    fun getMyFeed() = AmityUserFeedQuery.Builder(AmityCoreClient.getUserId())
}
