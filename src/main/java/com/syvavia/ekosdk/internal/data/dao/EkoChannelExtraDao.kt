/*
 * Room DAO for channel_extra, the local per-channel state that EkoChannelDao joins into its
 * channel reads.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import com.syvavia.ekosdk.EkoChannelExtra

@Dao
internal abstract class EkoChannelExtraDao : EkoObjectDao<EkoChannelExtra>() {

    @Query("DELETE FROM channel_extra")
    abstract override fun deleteAll()

    /**
     * With no channel filter, every row becomes notReading; EkoChannelDao runs this at session
     * start.
     */
    @Query("UPDATE channel_extra SET readStatus = 'notReading'")
    abstract fun updateAllToNotReading()

    /**
     * Existing rows keep their local state, and only channels without a row get one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIfAbsent(extras: List<EkoChannelExtra>)
}
