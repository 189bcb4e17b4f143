/*
 * Room access to social_settings rows, with a live read of one setting row and a table wipe.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SocialSettingsEntity
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class SocialSettingsDao : EkoObjectDao<SocialSettingsEntity>() {

    /**
     * Returns a Flowable of the row with this settingId. Room runs the query again after writes to
     * social_settings.
     */
    @Query("select * from social_settings where settingId = :settingId")
    abstract fun getSocialSettings(settingId: String): Flowable<SocialSettingsEntity>

    @Query("DELETE from social_settings")
    abstract override fun deleteAll()
}
