/*
 * Room access to read_receipt rows, with a table wipe and a lookup of one sub-channel's receipt.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SubChannelReadReceiptEntity

@Dao
internal abstract class SubChannelReadReceiptDao : EkoObjectDao<SubChannelReadReceiptEntity>() {

    @Query("DELETE FROM read_receipt")
    abstract override fun deleteAll()

    /**
     * Returns the sub-channel's receipt, or null. It is named getNow rather than overriding
     * getByIdNow, so the base lookup still throws here.
     */
    @Query("SELECT * FROM read_receipt WHERE subChannelId = :subChannelId LIMIT 1")
    abstract fun getNow(subChannelId: String): SubChannelReadReceiptEntity?
}
