/*
 * Room access to stored advertisers, reusing EkoObjectDao's operations. deleteAll empties the
 * advertiser table.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.core.ad.AdvertiserEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

@Dao
internal abstract class AdvertiserDao : EkoObjectDao<AdvertiserEntity>() {

    @Query("DELETE FROM advertiser")
    abstract override fun deleteAll()
}
