/*
 * Room access to stored ads, reusing EkoObjectDao's operations. deleteAll empties the ad table.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.core.ad.AdEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

@Dao
internal abstract class AdDao : EkoObjectDao<AdEntity>() {

    @Query("DELETE FROM ad")
    abstract override fun deleteAll()
}
