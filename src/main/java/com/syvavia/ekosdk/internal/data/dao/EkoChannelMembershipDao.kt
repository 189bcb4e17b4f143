package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

@Dao
internal abstract class EkoChannelMembershipDao : EkoObjectDao<ChannelMembershipEntity>() {

    @Query("DELETE FROM channel_membership")
    abstract override fun deleteAll()
}
