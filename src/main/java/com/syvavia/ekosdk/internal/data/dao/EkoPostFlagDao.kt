/*
 * Room access to post_flag rows, with a table wipe and a lookup of one post's flag.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag

@Dao
internal abstract class EkoPostFlagDao : EkoObjectDao<EkoPostFlag>() {

    @Query("DELETE FROM post_flag")
    abstract override fun deleteAll()

    /**
     * Overrides the base lookup, which would throw. It returns null when the post has no flag row.
     */
    @Query("SELECT * FROM post_flag WHERE postId = :postId LIMIT 1")
    abstract override fun getByIdNow(postId: String): EkoPostFlag?
}
