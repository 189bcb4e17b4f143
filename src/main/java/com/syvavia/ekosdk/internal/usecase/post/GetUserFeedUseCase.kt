/*
 * Builds a paged stream of a user's feed posts: a fresh PostRepository fetches the pages for the
 * given filters, and the stream then goes through composedPosts before it reaches the caller. The
 * class holds no state, so each execute call creates its own repository.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.composedPosts
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

class GetUserFeedUseCase() {

    fun execute(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        matchingOnlyParentPosts: Boolean,
        feedSources: List<String>,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
        untilAt: DateTime?,
        invalidateCache: Boolean = false
    ): Flowable<PagingData<AmityPost>> {
        // The call passes feedSources before matchingOnlyParentPosts, the reverse of their order
        // in execute's parameters, so any reordering must match getUserFeed's signature.
        return PostRepository()
            .getUserFeed(
                userId,
                sortOption,
                isDeleted,
                feedSources,
                matchingOnlyParentPosts,
                dataTypes,
                includeMixedStructure,
                untilAt,
                invalidateCache
            )
            // Posts are composed one at a time off the subscriber's thread.
            .composedPosts()
    }
}
