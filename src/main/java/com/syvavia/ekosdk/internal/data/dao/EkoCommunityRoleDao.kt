/*
 * Room access to community_role rows, with a table wipe and a removal of one user's roles in one
 * community.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity

@Dao
internal abstract class EkoCommunityRoleDao : EkoObjectDao<CommunityMembershipRoleEntity>() {

    @Query("DELETE FROM community_role")
    abstract override fun deleteAll()

    /**
     * Both keys must match, so the same user's roles in other communities stay untouched.
     */
    @Query("DELETE FROM community_role WHERE communityId = :communityId AND userId = :userId")
    abstract fun deleteRoles(communityId: String, userId: String)
}
