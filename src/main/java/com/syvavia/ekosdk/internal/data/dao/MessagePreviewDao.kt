/*
 * Room access to message_preview rows, with a table wipe and a lookup by preview id.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity

@Dao
internal abstract class MessagePreviewDao : EkoObjectDao<MessagePreviewEntity>() {

    @Query("DELETE FROM message_preview")
    abstract override fun deleteAll()

    /**
     * This is a separate lookup, not an override, so EkoObjectDao.getByIdNow still throws for this
     * DAO. It returns null when no row matches.
     */
    @Query("SELECT * FROM message_preview WHERE messagePreviewId = :messagePreviewId LIMIT 1")
    abstract fun getByMessagePreviewId(messagePreviewId: String): MessagePreviewEntity?
}
