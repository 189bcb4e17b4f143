/*
 * Room access to stored ads settings, reusing EkoObjectDao's operations. deleteAll empties the
 * ads_settings table.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.core.ad.AdsSettingsEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

@Dao
internal abstract class AdsSettingsDao : EkoObjectDao<AdsSettingsEntity>() {

    @Query("DELETE FROM ads_settings")
    abstract override fun deleteAll()
}
