/*
 * Room access to user_settings rows, with a table wipe and a live read of one setting row.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsEntity

@Dao
internal abstract class UserSettingsDao : EkoObjectDao<UserSettingsEntity>() {

    @Query("DELETE FROM user_settings")
    abstract override fun deleteAll()

    /**
     * Returns a Flowable of the row with this settingId. Room runs the query again after writes to
     * user_settings.
     */
    @Query("SELECT * FROM user_settings WHERE settingId = :settingId")
    abstract fun getUserSettings(settingId: String): Flowable<UserSettingsEntity>
}
