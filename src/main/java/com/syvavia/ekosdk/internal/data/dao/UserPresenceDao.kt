/*
 * Room access to user_presence rows, with a table wipe and a lookup of one user's presence.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity

@Dao
internal abstract class UserPresenceDao : EkoObjectDao<UserPresenceEntity>() {

    @Query("DELETE FROM user_presence")
    abstract override fun deleteAll()

    /**
     * Overrides the base lookup, which would throw. It returns null when the user has no presence
     * row.
     */
    @Query("SELECT * FROM user_presence WHERE userId = :userId LIMIT 1")
    abstract override fun getByIdNow(userId: String): UserPresenceEntity?
}
