package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity

@Dao
internal abstract class EkoCommunityMembershipDao : EkoObjectDao<CommunityMembershipEntity>() {

    @Query("DELETE FROM community_membership")
    abstract override fun deleteAll()

    // Touches the user's memberships so that observers of them emit again
    @Query("UPDATE community_membership SET userId = :userId WHERE userId = :userId")
    abstract fun notifyUserUpdate(userId: String)
}
