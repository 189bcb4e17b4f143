/*
 * Persists one viewing session of a room in the "watch_session" table, with watched seconds, start
 * and end times, and sync bookkeeping. A new row starts in the PENDING sync state with a retry
 * count of zero. Every declared field takes part in equals, hashCode and the string form.
 */
package com.elvivik.socialcloud.sdk.entity.video.watch

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.video.data.watch.WatchSessionSyncState
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

import org.amity.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "watch_session")
class WatchSessionEntity : EkoObject() {
    @PrimaryKey var sessionId: String = ObjectId.get().toHexString()

    override fun getId(): String = sessionId

    var roomId: String? = null
    var watchSeconds: Long = 0
    var startTime: DateTime? = null
    var endTime: DateTime? = null

    /**
     * Holds the state's string key rather than the enum itself, so every new session begins with
     * PENDING's key.
     */
    var syncState: String = WatchSessionSyncState.PENDING.key

    var syncedAt: DateTime? = null
    var retryCount: Int = 0

    /**
     * All eight fields are compared, so a change in syncState, syncedAt or retryCount alone makes
     * two otherwise identical sessions unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (other === this) {
            return true
        }

        val watchSessionEntity = other as? WatchSessionEntity
        return (
            watchSessionEntity != null && Objects.equal(sessionId, watchSessionEntity.sessionId) &&
                    Objects.equal(roomId, watchSessionEntity.roomId) && Objects.equal(
                    watchSeconds,
                    watchSessionEntity.watchSeconds
                ) &&
                    Objects.equal(startTime, watchSessionEntity.startTime) && Objects.equal(
                    endTime,
                    watchSessionEntity.endTime
                ) &&
                    Objects.equal(syncState, watchSessionEntity.syncState) && Objects.equal(
                    syncedAt,
                    watchSessionEntity.syncedAt
                ) &&
                    Objects.equal(retryCount, watchSessionEntity.retryCount)
                )
    }

    /**
     * Covers the same eight fields as equals, so changing any of them while the entity is a hash
     * key or set member moves it to a different bucket.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            sessionId,
            roomId,
            watchSeconds,
            startTime,
            endTime,
            syncState,
            syncedAt,
            retryCount,
        )
    }

    /**
     * Appends every field when a helper is given, then lets the superclass build the final string.
     */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper
            ?.add("sessionId", sessionId)
            ?.add("roomId", roomId)
            ?.add("watchSeconds", watchSeconds)
            ?.add("startTime", startTime)
            ?.add("endTime", endTime)
            ?.add("syncState", syncState)
            ?.add("syncedAt", syncedAt)
            ?.add("retryCount", retryCount)
        return super.internalToString(toStringHelper)
    }
}
