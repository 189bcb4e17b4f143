package com.elvivik.socialcloud.sdk.social.data.poll

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.PollEntity
import io.reactivex.rxjava3.core.Completable

internal class PollLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. A poll already stored is
     * replaced.
     */
    fun savePolls(polls: List<PollEntity>): Completable =
        Completable.fromAction { UserDatabase.get().pollDao().save(polls) }
}
