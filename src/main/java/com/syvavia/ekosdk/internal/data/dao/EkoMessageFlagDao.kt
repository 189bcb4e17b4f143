/*
 * Room access to message_flag rows, with a table wipe and a lookup of one message's flag.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag

@Dao
internal abstract class EkoMessageFlagDao : EkoObjectDao<EkoMessageFlag>() {

    @Query("DELETE FROM message_flag")
    abstract override fun deleteAll()

    /**
     * Overrides the base lookup, which would throw. It returns null when the message has no flag
     * row.
     */
    @Query("SELECT * FROM message_flag WHERE messageId = :messageId LIMIT 1")
    abstract override fun getByIdNow(messageId: String): EkoMessageFlag?
}
