package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsEntity

@Dao
internal abstract class UserSettingsDao : EkoObjectDao<UserSettingsEntity>() {

    @Query("DELETE FROM user_settings")
    abstract override fun deleteAll()
}
