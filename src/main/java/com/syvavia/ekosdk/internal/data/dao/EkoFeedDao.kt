/*
 * Room access to feed rows: EkoObjectDao's replacing inserts and updates, plus deleteAll to empty
 * the table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.FeedEntity

@Dao
internal abstract class EkoFeedDao : EkoObjectDao<FeedEntity>() {

    @Query("DELETE FROM feed")
    abstract override fun deleteAll()
}
