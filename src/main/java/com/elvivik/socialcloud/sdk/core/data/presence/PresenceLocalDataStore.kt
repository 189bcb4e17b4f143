package com.elvivik.socialcloud.sdk.core.data.presence

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

internal class PresenceLocalDataStore {

    fun savePresences(presences: List<UserPresenceEntity>): Completable =
        Completable.fromAction { UserDatabase.get().userPresenceDao().save(presences) }

    /**
     * Blocks the calling thread until the lookup completes on the io scheduler.
     */
    fun getUserPresence(userId: String): UserPresenceEntity? =
        Maybe.fromCallable<UserPresenceEntity> { getUserPresenceNow(userId) }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    /**
     * Runs the query on the caller's thread.
     */
    fun getUserPresenceNow(userId: String): UserPresenceEntity? =
        UserDatabase.get().userPresenceDao().getByIdNow(userId)
}
