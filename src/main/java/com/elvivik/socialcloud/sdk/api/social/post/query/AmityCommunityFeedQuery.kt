/*
 * Gives one community's posts as a stream of pages: the builder holds the community id, build
 * makes the query, and query starts the paging.
 */
package com.elvivik.socialcloud.sdk.api.social.post.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.composedPosts
import io.reactivex.rxjava3.core.Flowable

/**
 * A query of a community's published feed, newest first, from AmityFeedRepository.getCommunityFeed.
 */
class AmityCommunityFeedQuery private constructor(private val communityId: String) {

    /**
     * Each call asks a new PostRepository for the pages, sorted by the feed's only order,
     * lastCreated, and passes them through composedPosts.
     */
    fun query(): Flowable<PagingData<AmityPost>> =
        PostRepository().getCommunityFeedPagingData(communityId, AmityCommunityFeedSortOption.LAST_CREATED.apiKey).composedPosts()

    class Builder internal constructor(private val communityId: String) {
        fun build() = AmityCommunityFeedQuery(communityId)
    }
}
