/*
 * Holds unread-info rows keyed by sub-channel id and grouped by channelId, with lookups, deletes
 * by either key.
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
    @Query("SELECT * FROM sub_channel_unread_info WHERE subChannelId == :subChannelId LIMIT 1")
    abstract override fun getByIdNow(subChannelId: String): SubChannelUnreadInfoEntity?

    @Query("SELECT * FROM sub_channel_unread_info WHERE subChannelId == :subChannelId LIMIT 1")
    abstract fun getById(subChannelId: String): Flowable<SubChannelUnreadInfoEntity>

    @Query("SELECT * FROM sub_channel_unread_info WHERE channelId == :channelId")
    abstract fun getByChannelIdNow(channelId: String): List<SubChannelUnreadInfoEntity?>

    @Query("DELETE FROM sub_channel_unread_info")
    abstract override fun deleteAll()

    @Query("DELETE FROM sub_channel_unread_info WHERE channelId = :channelId")
    abstract fun deleteByChannelId(channelId: String)

    @Query("DELETE FROM sub_channel_unread_info WHERE subChannelId = :subChannelId")
    abstract fun deleteById(subChannelId: String)

    /**
     * Drops the cached unread info of every sub-channel of the channel.
     */
    @Query("DELETE FROM sub_channel_unread_info WHERE channelId = :channelId")
    abstract fun deleteCacheByChannelId(channelId: String)
}
