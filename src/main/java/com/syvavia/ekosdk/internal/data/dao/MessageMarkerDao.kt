/*
 * Room access to message_marker rows. Beyond EkoObjectDao's replacing writes, it declares
 * deleteAll to empty the table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.MessageMarkerEntity

@Dao
internal abstract class MessageMarkerDao : EkoObjectDao<MessageMarkerEntity>() {

    @Query("DELETE FROM message_marker")
    abstract override fun deleteAll()
}
