package com.elvivik.socialcloud.sdk.social.data.feed

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.FeedEntity
import io.reactivex.rxjava3.core.Completable

internal class FeedLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. A feed already stored is
     * replaced.
     */
    fun saveFeeds(feeds: List<FeedEntity>): Completable =
        Completable.fromAction { UserDatabase.get().feedDao().save(feeds) }
}
