/*
 * Room DAO for the watch_session table. Public wrappers turn WatchSessionSyncState values into
 * their string keys and delegate to abstract @Query methods, so callers never pass raw state
 * strings.
 */
package com.elvivik.socialcloud.sdk.video.data.watch

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elvivik.socialcloud.sdk.entity.video.watch.WatchSessionEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class WatchSessionDao : EkoObjectDao<WatchSessionEntity>() {

    /**
     * Returns rows whose syncState is any of the given keys and that were watched at all, newest
     * first.
     */
    fun getAll(syncStates: Array<String>): Flowable<List<WatchSessionEntity>> {
        return getAllImpl(syncStates)
    }

    fun getById(sessionId: String): Flowable<WatchSessionEntity> {
        return getByIdImpl(sessionId)
    }

    /**
     * The bulk state change runs inside a Room transaction.
     */
    @Transaction
    open fun updateSyncState(fromState: WatchSessionSyncState, toState: WatchSessionSyncState) {
        updateSyncStateImpl(fromState = fromState.key, toState = toState.key)
    }

    @Query("DELETE from watch_session")
    abstract override fun deleteAll()

    /**
     * Rows with watchSeconds of 0 are left out even when their syncState matches.
     */
    @Query("SELECT * from watch_session where syncState in (:syncStates) AND watchSeconds > 0 order by startTime DESC")
    abstract fun getAllImpl(syncStates: Array<String>): Flowable<List<WatchSessionEntity>>

    @Query("SELECT * from watch_session where sessionId = :sessionId")
    abstract fun getByIdImpl(sessionId: String): Flowable<WatchSessionEntity>

    /**
     * Moves every row in fromState at once, whatever its session; for example, all syncing rows
     * become pending.
     */
    @Query("UPDATE watch_session set syncState = :toState where syncState = :fromState")
    abstract fun updateSyncStateImpl(fromState: String, toState: String)

}
