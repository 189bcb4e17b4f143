/*
 * Room access to comment_flag rows, built on EkoObjectDao's replacing inserts and transactional
 * updates.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity

@Dao
internal abstract class EkoCommentFlagDao : EkoObjectDao<EkoCommentFlagEntity>() {

    @Query("DELETE FROM comment_flag")
    abstract override fun deleteAll()

    /**
     * Overrides the base lookup, which would throw UnsupportedOperationException. It returns null
     * when the comment has no flag row.
     */
    @Query("SELECT * FROM comment_flag WHERE commentId = :commentId LIMIT 1")
    abstract override fun getByIdNow(commentId: String): EkoCommentFlagEntity?
}
