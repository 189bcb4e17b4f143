/*
 * Builds a paged stream of posts by one user, filtered by data types and tags. A new
 * PostRepository supplies the pages, composedPosts processes them, and BlockedUserPostFilter is
 * then applied with the excludeBlockUserPosts flag. Nothing is kept between calls.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.BlockedUserPostFilter
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.composedPosts
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

class GetUserPostPagingDataUseCase() {

    /**
     * Both trailing flags default to false. invalidateCache is passed to the repository, while
     * excludeBlockUserPosts is used only by the filter step at the end.
     */
    fun execute(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        tags: List<String>,
        includeMixedStructure: Boolean,
        untilAt: DateTime?,
        invalidateCache: Boolean = false,
        excludeBlockUserPosts: Boolean = false
    ): Flowable<PagingData<AmityPost>> =
        PostRepository()
            .getUserPostPagingData(
                userId,
                sortOption,
                isDeleted,
                dataTypes,
                tags,
                includeMixedStructure,
                untilAt,
                invalidateCache
            )
            // The blocked-user filter runs after composition, so it sees composed posts.
            .composedPosts()
            .let { BlockedUserPostFilter.apply(it, excludeBlockUserPosts) }
}
