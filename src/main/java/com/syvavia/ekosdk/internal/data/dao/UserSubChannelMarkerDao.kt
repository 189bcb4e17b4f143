/*
 * Room access to user_sub_channel_marker rows. Beyond EkoObjectDao's replacing writes, it declares
 * deleteAll to empty the table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.UserSubChannelMarkerEntity

@Dao
internal abstract class UserSubChannelMarkerDao : EkoObjectDao<UserSubChannelMarkerEntity>() {

    @Query("DELETE FROM user_sub_channel_marker")
    abstract override fun deleteAll()
}
