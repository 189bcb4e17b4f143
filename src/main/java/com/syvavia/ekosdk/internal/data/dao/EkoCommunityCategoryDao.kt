/*
 * Room access to community_category rows. It adds a table wipe and a batch lookup by category id
 * to EkoObjectDao's writes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity

@Dao
internal abstract class EkoCommunityCategoryDao : EkoObjectDao<CommunityCategoryEntity>() {

    @Query("DELETE FROM community_category")
    abstract override fun deleteAll()

    /**
     * Routes the base batch lookup, which would otherwise throw, to the Room query below. Ids with
     * no row are absent from the result rather than returned as null, so the list can be shorter
     * than the ids given.
     */
    override fun getByIdsNow(ids: List<String>): List<CommunityCategoryEntity> = getByIdsNowImpl(ids)

    @Query("SELECT * FROM community_category WHERE categoryId IN (:categoryIds)")
    abstract fun getByIdsNowImpl(categoryIds: List<String>): List<CommunityCategoryEntity>
}
