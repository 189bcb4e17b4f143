/*
 * Room access to tombstone rows. Beyond EkoObjectDao's replacing writes, it declares deleteAll to
 * empty the table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.TombstoneEntity

@Dao
internal abstract class TombstoneDao : EkoObjectDao<TombstoneEntity>() {

    @Query("DELETE FROM tombstone")
    abstract override fun deleteAll()
}
