/*
 * Room access to message_tag rows. EkoTagDao.update drops a message's old tags through
 * deleteByObjectIds and then inserts the new ones.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoMessageTag

@Dao
internal abstract class EkoMessageTagDao : EkoTagDao<EkoMessageTag>() {

    /**
     * Ids are matched against messageId, so each id removes every tag of that message.
     */
    @Query("DELETE FROM message_tag WHERE messageId IN (:objectIds)")
    abstract override fun deleteByObjectIds(objectIds: List<String>)

    @Query("DELETE FROM message_tag")
    abstract override fun deleteAll()
}
