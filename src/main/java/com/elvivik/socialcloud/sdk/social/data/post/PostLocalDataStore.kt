package com.elvivik.socialcloud.sdk.social.data.post

import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class PostLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. A post already stored is
     * replaced.
     */
    fun savePosts(posts: List<PostEntity>): Completable =
        Completable.fromAction { UserDatabase.get().postDao().save(posts) }

    fun incrementCommentCount(postId: String) {
        UserDatabase.get().postDao().incrementCommentCount(postId)
    }

    fun decrementCommentCount(postId: String) {
        UserDatabase.get().postDao().decrementCommentCount(postId)
    }

    /**
     * Bumps the post's dataVersion so its observers emit again.
     */
    fun notifyPost(postId: String) {
        UserDatabase.get().postDao().updatePost(postId)
    }
}
