package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class GetForYouFeedPagingDataUseCase {

    /**
     * The active user's for-you feed, each post composed on a single-thread executor of its
     * PagingData.
     */
    fun execute(): Flowable<PagingData<AmityPost>> =
        PostRepository().getForYouFeedPagingData()
            .map { pagingData ->
                val executor = Executors.newSingleThreadExecutor()
                pagingData.map(executor) { post -> PostComposerUseCase().execute(post) }
            }
}
