/*
 * Room access to cached module settings rows, read as a Flowable by setting id and cleared all at
 * once.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.module

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.core.module.ModuleSettingsEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class ModuleSettingsDao : EkoObjectDao<ModuleSettingsEntity>() {

    /**
     * Room's Flowable emits nothing while no row has this settingId.
     */
    @Query("select * from module_settings where settingId = :settingId")
    abstract fun getModuleSettings(settingId: String): Flowable<ModuleSettingsEntity>

    /**
     * Replaces the base deleteAll with a query that empties the whole table.
     */
    @Query("DELETE FROM module_settings")
    abstract override fun deleteAll()
}
