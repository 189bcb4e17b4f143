/*
 * Room access to user_marker rows. Beyond EkoObjectDao's replacing writes, it declares deleteAll
 * to empty the table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.UserMarkerEntity

@Dao
internal abstract class UserMarkerDao : EkoObjectDao<UserMarkerEntity>() {

    @Query("DELETE FROM user_marker")
    abstract override fun deleteAll()
}
