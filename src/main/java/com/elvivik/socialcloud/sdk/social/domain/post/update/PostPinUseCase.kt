/*
 * Passes a pin toggle for a post, with an optional pinned product id, to a new PostRepository and
 * returns its Completable.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.update

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import io.reactivex.rxjava3.core.Completable

class PostPinUseCase {
    fun execute(postId: String, pinnedProductId: String? = null): Completable {
        val repository = PostRepository()
        return repository.togglePinPost(postId, pinnedProductId)
    }
}
