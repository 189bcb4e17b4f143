/*
 * Deletes channel marker rows, either all at once or for the given channel ids.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.ChannelMarkerEntity

@Dao
internal abstract class ChannelMarkerDao : EkoObjectDao<ChannelMarkerEntity>() {

    @Query("DELETE FROM channel_marker")
    abstract override fun deleteAll()

    /**
     * Room expands the list into the IN clause, so an empty list deletes nothing.
     */
    @Query("DELETE FROM channel_marker WHERE channelId IN (:channelIds)")
    abstract fun deleteByChannelIds(channelIds: List<String>)
}
