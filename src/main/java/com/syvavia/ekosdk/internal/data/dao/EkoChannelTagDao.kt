/*
 * Room DAO for channel_tag, which EkoChannelDao fills through EkoTagDao whenever channels are
 * written.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoChannelTag

@Dao
internal abstract class EkoChannelTagDao : EkoTagDao<EkoChannelTag>() {

    /**
     * Removes every tag row of the listed channels, whatever the tag.
     */
    @Query("DELETE FROM channel_tag WHERE channelId IN (:objectIds)")
    abstract override fun deleteByObjectIds(objectIds: List<String>)

    @Query("DELETE FROM channel_tag")
    abstract override fun deleteAll()
}
