package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity

@Dao
internal abstract class EkoFollowDao : EkoObjectDao<EkoUserFollowStatusEntity>() {

    @Query("DELETE FROM user_follow")
    abstract override fun deleteAll()
}
