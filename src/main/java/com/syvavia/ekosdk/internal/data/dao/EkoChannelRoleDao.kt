/*
 * Room DAO for channel_role rows; its single addition empties the table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipRoleEntity

@Dao
internal abstract class EkoChannelRoleDao : EkoObjectDao<ChannelMembershipRoleEntity>() {

    @Query("DELETE FROM channel_role")
    abstract override fun deleteAll()
}
