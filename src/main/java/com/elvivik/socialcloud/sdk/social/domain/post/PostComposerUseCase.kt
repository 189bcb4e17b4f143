package com.elvivik.socialcloud.sdk.social.domain.post

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

/**
 * Sets the post's creator, sharer, stored child posts (composed in turn) and latest comments, in
 * place.
 */
class PostComposerUseCase : ComposerUseCase() {

    fun execute(post: AmityPost): AmityPost {
        post.postedUser = UserGetUseCase().execute(post.postedUserId)
        post.sharedUser = post.sharedUserId?.let { UserGetUseCase().execute(it) }
        post.childrenPosts = post.childrenPostIds.mapNotNull { PostGetUseCase().execute(it) }
        post.latestComments = CommentRepository().getLatestComments("post", post.postId)
        return post
    }
}

private val composeExecutor = Executors.newSingleThreadExecutor()

/**
 * The pages with each post composed, on one shared single-thread executor, off the subscriber's
 * thread.
 */
fun Flowable<PagingData<AmityPost>>.composedPosts(): Flowable<PagingData<AmityPost>> =
    map { page -> page.map(composeExecutor) { PostComposerUseCase().execute(it) } }
