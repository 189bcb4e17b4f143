/*
 * Room-library access to the room_moderation table, keyed by moderationId. Abstract *Impl queries
 * are wrapped by methods that fulfil EkoObjectDao, and an extra query looks up a moderation row by
 * its room.
 */
package com.elvivik.socialcloud.sdk.video.data.room

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.video.room.RoomModerationEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class RoomModerationDao : EkoObjectDao<RoomModerationEntity>() {

    /**
     * The Flowable re-emits on table changes and emits nothing while the id has no row.
     */
    @Query("SELECT * FROM room_moderation WHERE moderationId = :moderationId")
    abstract fun getByIdImpl(moderationId: String): Flowable<RoomModerationEntity>

    fun getById(moderationId: String): Flowable<RoomModerationEntity> {
        return getByIdImpl(moderationId)
    }

    @Query("SELECT * FROM room_moderation WHERE moderationId = :moderationId")
    abstract fun getByIdNowImpl(moderationId: String): RoomModerationEntity?

    override fun getByIdNow(moderationId: String): RoomModerationEntity? {
        return getByIdNowImpl(moderationId)
    }

    @Query("DELETE FROM room_moderation")
    abstract override fun deleteAll()

    /**
     * When several rows share a roomId, the query has no ORDER BY, so which row LIMIT 1 returns is
     * not fixed.
     */
    @Query("SELECT * FROM room_moderation WHERE roomId = :roomId LIMIT 1")
    abstract fun getByRoomIdNow(roomId: String): RoomModerationEntity?

    @Query("SELECT * FROM room_moderation WHERE moderationId in (:ids)")
    abstract fun getByIdsNowImpl(ids: List<String>): List<RoomModerationEntity>

    override fun getByIdsNow(ids: List<String>): List<RoomModerationEntity> {
        return getByIdsNowImpl(ids)
    }
}
