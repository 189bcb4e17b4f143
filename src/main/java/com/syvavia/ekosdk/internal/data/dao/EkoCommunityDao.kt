package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.CommunityEntity

@Dao
internal abstract class EkoCommunityDao : EkoObjectDao<CommunityEntity>() {

    @Query("DELETE FROM community")
    abstract override fun deleteAll()
}
