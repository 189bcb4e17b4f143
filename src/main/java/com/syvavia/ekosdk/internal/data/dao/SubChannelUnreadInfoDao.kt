/*
 * Holds unread-info rows keyed by sub-channel id and grouped by channelId, with lookups, deletes
 * by either key and a bulk counter update for a channel.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SubChannelUnreadInfoEntity
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class SubChannelUnreadInfoDao : EkoObjectDao<SubChannelUnreadInfoEntity>(){

    /**
     * Overrides EkoObjectDao's lookup directly with a query; returns null when no row has the id.
     */
    @Query("SELECT * FROM SubChannelUnreadInfoEntity WHERE id == :subChannelId LIMIT 1")
    abstract override fun getByIdNow(subChannelId: String): SubChannelUnreadInfoEntity?

    @Query("SELECT * FROM SubChannelUnreadInfoEntity WHERE id == :subChannelId LIMIT 1")
    abstract fun getById(subChannelId: String): Flowable<SubChannelUnreadInfoEntity>

    @Query("SELECT * FROM SubChannelUnreadInfoEntity WHERE channelId == :channelId")
    abstract fun getByChannelIdNow(channelId: String): List<SubChannelUnreadInfoEntity?>

    @Query("DELETE FROM SubChannelUnreadInfoEntity")
    abstract override fun deleteAll()

    @Query("DELETE FROM SubChannelUnreadInfoEntity WHERE channelId = :channelId")
    abstract fun deleteByChannelId(channelId: String)

    @Query("DELETE FROM SubChannelUnreadInfoEntity WHERE id = :subChannelId")
    abstract fun deleteById(subChannelId: String)

    /**
     * Adds 1 to unreadCount on each row of the channel whose mentionedCount and reactionCount are
     * both 0; rows where either count is above 0 are left unchanged.
     */
    @Query("UPDATE SubChannelUnreadInfoEntity SET unreadCount = unreadCount + 1 WHERE channelId = :channelId AND mentionedCount = 0 AND reactionCount = 0")
    abstract fun deleteCacheByChannelId(channelId: String)
}
