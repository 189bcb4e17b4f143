package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity

@Dao
internal abstract class EkoCommunityCategoryDao : EkoObjectDao<CommunityCategoryEntity>() {

    @Query("DELETE FROM community_category")
    abstract override fun deleteAll()
}
