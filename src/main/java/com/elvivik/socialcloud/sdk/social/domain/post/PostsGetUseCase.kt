package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost

class PostsGetUseCase {

    /**
     * The stored posts among the ids, composed, in the order of the ids.
     */
    fun execute(postIds: List<String>): List<AmityPost> {
        val postGetUseCase = PostGetUseCase()
        return postIds.mapNotNull { postGetUseCase.execute(it) }
    }
}
