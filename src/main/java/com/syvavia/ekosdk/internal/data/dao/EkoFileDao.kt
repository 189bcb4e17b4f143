/*
 * Room access to file rows, with a table wipe and a lookup by fileId.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.EkoFileEntity

@Dao
internal abstract class EkoFileDao : EkoObjectDao<EkoFileEntity>() {

    @Query("DELETE FROM file")
    abstract override fun deleteAll()

    /**
     * Overrides the base lookup, which would throw. It returns null when no row has that fileId.
     */
    @Query("SELECT * FROM file WHERE fileId = :fileId LIMIT 1")
    abstract override fun getByIdNow(fileId: String): EkoFileEntity?
}
