package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

@Dao
internal abstract class EkoReactionDao : EkoObjectDao<EkoReactionEntity>() {

    @Query("DELETE FROM reaction")
    abstract override fun deleteAll()

    @Query("DELETE FROM reaction WHERE referenceType = :referenceType AND referenceId = :referenceId AND userId = :userId")
    abstract fun deleteUserReactions(referenceType: String, referenceId: String, userId: String)
}
