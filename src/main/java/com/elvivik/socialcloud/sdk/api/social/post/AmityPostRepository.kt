package com.elvivik.socialcloud.sdk.api.social.post

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.domain.post.PostLiveObjectUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * The posts of the social part, from AmitySocialClient.
 */
class AmityPostRepository internal constructor() {

    /**
     * The post, fetched from the server and then kept up to date from the local store.
     */
    fun getPost(postId: String): Flowable<AmityPost> = PostLiveObjectUseCase().execute(postId)
}
