package com.elvivik.socialcloud.sdk.core.data.follow

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class FollowLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. A stored relation is
     * replaced.
     */
    fun saveFollows(follows: List<EkoUserFollowStatusEntity>): Completable =
        Completable.fromAction { UserDatabase.get().followDao().save(follows) }

    /**
     * The user's relations (either side) of one status, again on each change.
     */
    fun observeFollowsOfUser(userId: String, status: String): Flowable<List<EkoUserFollowStatusEntity>> =
        UserDatabase.get().followDao().observeFollowsOfUser(userId, status)

    fun notifyUserUpdate(userId: String) {
        UserDatabase.get().followDao().notifyUserUpdate(userId)
    }
}
