/*
 * Room-library access to the Room table of video rooms, built on EkoObjectDao. Each query is an
 * abstract *Impl method that Room generates, with a plain wrapper that callers use, some of which
 * override the base DAO. The latest-room lookup filters by status and expiry, and updateRoom
 * forces a change notification.
 */
package com.elvivik.socialcloud.sdk.video.data.room

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
internal abstract class RoomDao : EkoObjectDao<RoomEntity>() {

    @Query(
        """
        SELECT *
        FROM Room
        WHERE roomId = :roomId
        LIMIT 1
        """
    )
    /**
     * Room's Flowable re-emits whenever the table changes and emits nothing while no row matches.
     */
    abstract fun getByIdImpl(roomId: String): Flowable<RoomEntity>

    fun getById(roomId: String): Flowable<RoomEntity> {
        return getByIdImpl(roomId)
    }

    @Query(
        """
        SELECT *
        FROM Room
        WHERE roomId = :roomId
        LIMIT 1
        """
    )
    abstract fun getByIdNowImpl(roomId: String): RoomEntity?

    override fun getByIdNow(roomId: String): RoomEntity? {
        return getByIdNowImpl(roomId)
    }

    @Query(
        """
        SELECT *
        FROM Room
        WHERE status IN (:statuses)
        AND (expiresAt IS NULL OR expiresAt > :now)
        ORDER BY createdAt DESC
        LIMIT 1
        """
    )
    /**
     * Of the rows whose status is in the list and whose expiresAt is null or later than now, this
     * returns the one with the newest createdAt.
     */
    abstract fun getLatestRoomImpl(
        statuses: List<String>,
        now: DateTime
    ): Flowable<RoomEntity>

    /**
     * The current time is captured once per call, so later re-emissions keep filtering against
     * that same instant. A room that expires after the call still qualifies until getLatestRoom is
     * called again.
     */
    fun getLatestRoom(statuses: List<String>): Flowable<RoomEntity> {
        val currentTimeMillis = DateTime.now()
        return getLatestRoomImpl(statuses, currentTimeMillis)
    }

    /**
     * Rewrites the row's key with itself: no value changes, but the room table's observers rerun.
     */
    @Query("UPDATE room set roomId = :roomId where roomId = :roomId")
    abstract fun updateRoomImpl(roomId: String)

    open fun updateRoom(roomId: String) {
        updateRoomImpl(roomId)
    }

    @Query(
        """
        SELECT *
        FROM Room
        WHERE roomId IN (:roomIds)
        """
    )
    abstract fun getByIdsNowImpl(roomIds: List<String>): List<RoomEntity>

    override fun getByIdsNow(roomIds: List<String>): List<RoomEntity> {
        return getByIdsNowImpl(roomIds)
    }

    /**
     * Because this returns a Completable, the delete runs only when it is subscribed.
     */
    @Query("DELETE FROM Room WHERE roomId = :roomId")
    abstract fun deleteById(roomId: String): Completable

    @Query("DELETE FROM Room")
    abstract override fun deleteAll()
}
