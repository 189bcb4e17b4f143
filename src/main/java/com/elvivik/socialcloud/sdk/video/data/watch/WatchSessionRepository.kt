/*
 * Stores watch sessions and moves them through a sync cycle in the local database. markAsSyncing
 * moves rows to syncing; markAsSynced moves them to synced with a timestamp; markAsFailed returns
 * them to pending and counts a retry. resetSyncState moves every syncing row back to pending so it
 * can be picked up again. Each call takes the DAO from UserDatabase.get() afresh, so no state is
 * held in the repository.
 */
package com.elvivik.socialcloud.sdk.video.data.watch

import com.elvivik.socialcloud.sdk.entity.video.watch.WatchSessionEntity
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

internal class WatchSessionRepository : EkoObjectRepository() {

    fun getWatchSessionCollection(syncStateArray: Array<WatchSessionSyncState>): Flowable<List<WatchSessionEntity>> {
        return UserDatabase.get().watchSessionDao().getAll(syncStateArray.map { it.key }.toTypedArray())
    }

    fun getById(sessionId: String): Flowable<WatchSessionEntity> {
        return UserDatabase.get().watchSessionDao().getById(sessionId)
    }

    fun resetSyncState() {
        UserDatabase.get().watchSessionDao().updateSyncState(
            fromState = WatchSessionSyncState.SYNCING,
            toState = WatchSessionSyncState.PENDING,
        )
    }

    /**
     * Only the id, room and start time are set; all other fields keep the entity defaults.
     */
    fun createWatchSession(sessionId: String, roomId: String, startedAt: DateTime) {
        UserDatabase.get().watchSessionDao().insert(
            WatchSessionEntity().apply {
                this.sessionId = sessionId
                this.roomId = roomId
                this.startTime = startedAt
            }
        )
    }

    fun updateWatchSession(watchEntity: WatchSessionEntity) {
        UserDatabase.get().watchSessionDao().update(watchEntity)
    }

    /**
     * The passed entities are changed in place, then written back one update per row.
     */
    fun markAsSyncing(watchEntities: List<WatchSessionEntity>) {
        watchEntities.onEach {
            it.syncState = WatchSessionSyncState.SYNCING.key
        }.forEach(UserDatabase.get().watchSessionDao()::update)
    }

    fun markAsSynced(watchEntities: List<WatchSessionEntity>) {
        watchEntities.onEach {
            it.syncState = WatchSessionSyncState.SYNCED.key
            it.syncedAt = DateTime.now()
        }.forEach(UserDatabase.get().watchSessionDao()::update)
    }

    /**
     * Example: a row with retryCount 2 becomes pending with 3, is saved, then deleted by
     * deleteIfExceedRetry; a row at 0 becomes 1 and stays pending.
     */
    fun markAsFailed(watchEntities: List<WatchSessionEntity>) {
        watchEntities.onEach {
            it.syncState = WatchSessionSyncState.PENDING.key
            it.retryCount = it.retryCount + 1
        }.forEach(UserDatabase.get().watchSessionDao()::update)
        // delete entries that reached 3 retries
        deleteIfExceedRetry(watchEntities)
    }

    private fun deleteIfExceedRetry(watchEntities: List<WatchSessionEntity>) {
        val db = UserDatabase.get().watchSessionDao()
        watchEntities.forEach {
            // The check is inclusive, so a third failure removes the row.
            if (it.retryCount >= 3) {
                db.delete(it)
            }
        }
    }

}
