package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity

/**
 * The categories each community is in (the category table links communities and categories).
 */
@Dao
internal abstract class EkoCommunityWithCategoryDao : EkoObjectDao<EkoCategoryEntity>() {

    @Query("DELETE FROM category")
    abstract override fun deleteAll()

    @Query("DELETE FROM category WHERE communityId = :communityId")
    abstract fun deleteByCommunityId(communityId: String)
}
