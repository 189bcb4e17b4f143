/*
 * Room access to user_follow_count rows. Beyond EkoObjectDao's replacing writes, it declares
 * deleteAll, which empties the table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity

@Dao
internal abstract class EkoFollowCountDao : EkoObjectDao<EkoFollowCountEntity>() {

    @Query("DELETE FROM user_follow_count")
    abstract override fun deleteAll()
}
