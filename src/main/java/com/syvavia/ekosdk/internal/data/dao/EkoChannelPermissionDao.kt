/*
 * Room DAO for channel_permission rows; it adds only a whole-table delete to the inherited
 * operations.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipPermissionEntity

@Dao
internal abstract class EkoChannelPermissionDao : EkoObjectDao<ChannelMembershipPermissionEntity>() {

    @Query("DELETE FROM channel_permission")
    abstract override fun deleteAll()
}
