/*
 * Room DAO for channel_read_receipt rows; beyond the inherited operations, it adds only a
 * statement that empties the whole table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.ChannelReadReceiptEntity

@Dao
internal abstract class ChannelReadReceiptDao : EkoObjectDao<ChannelReadReceiptEntity>() {

    @Query("DELETE FROM channel_read_receipt")
    abstract override fun deleteAll()
}
