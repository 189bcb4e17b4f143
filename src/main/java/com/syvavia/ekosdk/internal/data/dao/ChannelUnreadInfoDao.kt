/*
 * Room DAO for channel_unread_info rows; to the inherited operations it adds only a statement that
 * empties the table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.ChannelUnreadInfoEntity

@Dao
internal abstract class ChannelUnreadInfoDao : EkoObjectDao<ChannelUnreadInfoEntity>() {

    @Query("DELETE FROM channel_unread_info")
    abstract override fun deleteAll()
}
