package com.elvivik.socialcloud.sdk.video.data.watch

import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.video.watch.WatchSessionEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable

internal abstract class WatchSessionDao : EkoObjectDao<WatchSessionEntity>() {

    /**
     * Returns rows whose sync_state is any of the given keys.
     */
    fun getAll(syncStates: Array<String>): Flowable<List<WatchSessionEntity>> {
        return getAllImpl(syncStates)
    }

    /**
     * Room does not emit on a single-row Flowable while no row matches.
     */
    fun getById(sessionId: String): Flowable<WatchSessionEntity> {
        return getByIdImpl(sessionId)
    }

    /**
     * Bulk move: every row in fromState switches to toState, whatever its session.
     */
    open fun updateSyncState(fromState: WatchSessionSyncState, toState: WatchSessionSyncState) {
        updateSyncStateImpl(fromState = fromState.key, toState = toState.key)
    }

    @Query("DELETE FROM WatchSessionEntity")
    abstract override fun deleteAll()

    @Query(
        """
        SELECT *
        FROM WatchSessionEntity
        WHERE sync_state IN (:syncStates)
    """
    )
    abstract fun getAllImpl(syncStates: Array<String>): Flowable<List<WatchSessionEntity>>

    @Query(
        """
        SELECT *
        FROM WatchSessionEntity
        WHERE session_id = :sessionId
    """
    )
    abstract fun getByIdImpl(sessionId: String): Flowable<WatchSessionEntity>

    @Query(
        """
        UPDATE WatchSessionEntity
        SET sync_state = :toState
        WHERE sync_state = :fromState
    """
    )
    abstract fun updateSyncStateImpl(fromState: String, toState: String)

}
