/*
 * Room access to community_permission rows. Beyond EkoObjectDao's replacing writes, it declares
 * deleteAll, which empties the table in one DELETE.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipPermissionEntity

@Dao
internal abstract class EkoCommunityPermissionDao : EkoObjectDao<CommunityMembershipPermissionEntity>() {

    @Query("DELETE FROM community_permission")
    abstract override fun deleteAll()
}
