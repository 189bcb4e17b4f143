/*
 * Stores sub-channel rows and matches every id argument against both channel_id and id, so callers
 * can pass either identifier. Updates set the latest message, preview message, last activity and
 * marker value, and dataVersion bumps let live queries emit again. getLatestSubChannel forwards to
 * a query filtered by model.special_condition and ordered by model.order_by_last_activity_at.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SubChannelEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
internal abstract class SubChannelDao  : EkoObjectDao<SubChannelEntity>(){

    /**
     * If one row matches on channel_id and another on id, LIMIT 1 returns only one of them.
     */
    @Query("SELECT * FROM sub_channel WHERE channel_id = :subChanelId OR id = :subChanelId LIMIT 1")
    abstract fun getSubChannel(subChanelId: String): Flowable<SubChannelEntity>

    /**
     * List form: at most one element, and an empty list when nothing matches.
     */
    @Query("SELECT * FROM sub_channel WHERE channel_id = :subChanelId OR id = :subChanelId LIMIT 1")
    abstract fun observeSubChanel(subChanelId: String): Flowable<List<SubChannelEntity?>>

    @Query("UPDATE sub_channel SET latest_message_id = :messageId WHERE channel_id = :subChannelId OR id = :subChannelId")
    abstract fun updateLatestMessage(subChannelId: String, messageId: String)

    @Query("UPDATE sub_channel SET message_preview_id = :messagePreviewId WHERE channel_id = :subChannelId OR id = :subChannelId")
    abstract fun updateMessagePreview(subChannelId: String, messagePreviewId: String)

    /**
     * hash, nonce and now are passed only to model.special_condition, so their effect on which
     * rows qualify lies in that function.
     */
    @Query("SELECT * FROM sub_channel " +
            "WHERE (is_deleted = :isDeleted OR :isDeleted IS NULL AND is_deleted IS NULL)" +
            "AND model.special_condition(0, :hash, :nonce, :now) = 1 AND is_deleted == 0 " +
            "ORDER BY model.order_by_last_activity_at(0)")
    abstract fun getLatestSubChannelImpl(
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<SubChannelEntity>

    fun getLatestSubChannel(
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<SubChannelEntity> {
        return getLatestSubChannelImpl(isDeleted, hash, nonce, now)
    }

    override fun getByIdNow(id: String): SubChannelEntity? {
        return getByIdNowImpl(id)
    }

    @Query("DELETE FROM sub_channel")
    abstract override fun deleteAll()

    @Query("DELETE FROM sub_channel WHERE channel_id = :subChanelId OR id = :subChanelId")
    abstract fun deleteById(subChanelId: String): Completable

    /**
     * Soft delete: rows stay and only is_deleted becomes 1.
     */
    @Query("UPDATE sub_channel SET is_deleted = 1 WHERE channel_id = :subChanelId OR id = :subChanelId")
    abstract fun softDeleteById(subChanelId: String): Completable

    @Query("SELECT * FROM sub_channel WHERE channel_id = :id OR id = :id LIMIT 1")
    abstract fun getByIdNowImpl(id: String): SubChannelEntity?

    @Query("UPDATE sub_channel SET dataVersion = dataVersion + 1 WHERE channel_id = :subChannelId OR id = :subChannelId")
    abstract fun notifyChanges(subChannelId: String)

    @Query("UPDATE sub_channel SET dataVersion = dataVersion + 1 WHERE channel_id = :subChannelId OR id = :subChannelId")
    abstract fun updateMarkerHash(subChannelId: String, hash: Int)

    /**
     * Both columns are tested with IN, so the list may mix channel ids and ids.
     */
    @Query("UPDATE sub_channel SET dataVersion = dataVersion + 1 WHERE channel_id IN (:subChannelIds) OR id IN (:subChannelIds)")
    abstract fun notifySubChannelsChanges(subChannelIds: List<String?>, hash: Int)

    /**
     * markerIdentifier is copied from MarkerCursorEntity's cursor for the row's channel_id and
     * user_id, and IFNULL stores 0 when no cursor row exists.
     */
    @Query("UPDATE sub_channel SET " +
            "markerIdentifier = IFNULL((SELECT cursor FROM MarkerCursorEntity WHERE channelIdentifier = sub_channel.channel_id AND userIdentifier = sub_channel.user_id), 0) " +
            "WHERE channel_id = :subChannelId OR id = :subChannelId")
    abstract fun updateUserMarkerHash(subChannelId: String, hash: Int)

    /**
     * Returns null when no row matches or last_activity_at is NULL.
     */
    @Query("SELECT last_activity_at from sub_channel WHERE channel_id = :subChannelId OR id = :subChannelId")
    abstract fun getLastActivityNow(subChannelId: String): DateTime?

    @Query("UPDATE sub_channel SET last_activity_at = :lastActivity WHERE channel_id = :subChannelId OR id = :subChannelId")
    abstract fun updateLastActivity(subChannelId: String, lastActivity: DateTime)
}
