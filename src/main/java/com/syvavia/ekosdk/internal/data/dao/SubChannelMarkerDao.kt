/*
 * Room access to sub_channel_marker rows. Beyond EkoObjectDao's replacing writes, it declares
 * deleteAll to empty the table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SubChannelMarkerEntity

@Dao
internal abstract class SubChannelMarkerDao : EkoObjectDao<SubChannelMarkerEntity>() {

    @Query("DELETE FROM sub_channel_marker")
    abstract override fun deleteAll()
}
