package com.elvivik.socialcloud.sdk.api.social.post.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.composedPosts
import io.reactivex.rxjava3.core.Flowable

/**
 * A query of the member's global feed (the posts of their communities and of the users they
 * follow), in the server's order, from AmityFeedRepository.getGlobalFeed.
 */
class AmityGlobalFeedQuery private constructor() {

    fun query(): Flowable<PagingData<AmityPost>> = PostRepository().getGlobalFeedPagingData(emptyList(), false).composedPosts()

    class Builder internal constructor() {
        fun build() = AmityGlobalFeedQuery()
    }
}
