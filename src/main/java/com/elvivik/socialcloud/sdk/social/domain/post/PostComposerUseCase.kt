package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository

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
