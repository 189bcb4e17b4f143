/*
 * Room access to user_flag rows, with a table wipe and a lookup of one user's flag.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag

@Dao
internal abstract class EkoUserFlagDao : EkoObjectDao<EkoUserFlag>() {

    @Query("DELETE FROM user_flag")
    abstract override fun deleteAll()

    /**
     * Overrides the base lookup, which would throw. It returns null when the user has no flag row.
     */
    @Query("SELECT * FROM user_flag WHERE userId = :userId LIMIT 1")
    abstract override fun getByIdNow(userId: String): EkoUserFlag?
}
