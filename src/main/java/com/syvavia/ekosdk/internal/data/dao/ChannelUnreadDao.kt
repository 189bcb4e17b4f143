package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.ChannelUnreadEntity

@Dao
internal abstract class ChannelUnreadDao : EkoObjectDao<ChannelUnreadEntity>() {

    @Query("DELETE FROM channel_unread")
    abstract override fun deleteAll()
}
