package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class StreamLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. A stored stream is replaced.
     */
    fun saveStream(streams: List<EkoStreamEntity>): Completable =
        Completable.fromAction { UserDatabase.get().streamDao().save(streams) }
}
