package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.composedPosts
import io.reactivex.rxjava3.core.Flowable

class GetForYouFeedPagingDataUseCase {

    /**
     * The active user's for-you feed, each post composed on a shared single-thread executor.
     */
    fun execute(): Flowable<PagingData<AmityPost>> = PostRepository().getForYouFeedPagingData().composedPosts()
}
