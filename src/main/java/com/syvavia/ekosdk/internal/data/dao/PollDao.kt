/*
 * Room access to poll rows: EkoObjectDao's replacing inserts and updates, plus deleteAll to empty
 * the table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.PollEntity

@Dao
internal abstract class PollDao : EkoObjectDao<PollEntity>() {

    @Query("DELETE FROM poll")
    abstract override fun deleteAll()
}
