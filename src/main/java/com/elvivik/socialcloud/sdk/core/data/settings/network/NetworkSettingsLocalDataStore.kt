/*
 * Reads and writes the cached network settings in the user database through Room DAOs. Each save
 * wraps its write in Completable.fromAction so it runs only on subscription, and each get returns
 * the DAO's Flowable for one row id. NetworkSettingsRepository saves first and then chains the
 * matching get.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.entity.core.module.ModuleSettingsEntity
import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsEntity
import com.syvavia.ekosdk.internal.SocialSettingsEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class NetworkSettingsLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. The stored row is replaced.
     */
    fun saveModuleSettings(settings: List<ModuleSettingsEntity>): Completable =
        Completable.fromAction { UserDatabase.get().moduleSettingsDao().save(settings) }

    /**
     * Emits the stored module settings, again on each change; nothing until they have been synced.
     */
    fun getModuleSettings(): Flowable<ModuleSettingsEntity> =
        UserDatabase.get().moduleSettingsDao().getModuleSettings(ModuleSettingsEntity.MODULE_SETTINGS_ID)

    fun saveUserSettings(settings: UserSettingsEntity): Completable =
        Completable.fromAction { UserDatabase.get().userSettingsDao().save(settings) }

    /**
     * The caller chooses the row id; NetworkSettingsRepository passes its USER_SETTINGS_ID, the
     * same id it writes.
     */
    fun getUserSettings(settingId: String): Flowable<UserSettingsEntity> =
        UserDatabase.get().userSettingsDao().getUserSettings(settingId)

    fun saveSocialSettings(settings: List<SocialSettingsEntity>): Completable =
        Completable.fromAction { UserDatabase.get().socialSettingsDao().save(settings) }

    /**
     * Only the row keyed by SocialSettingsEntity.SOCIAL_SETTINGS_ID is read.
     */
    fun getSocialSettings(): Flowable<SocialSettingsEntity> =
        UserDatabase.get().socialSettingsDao().getSocialSettings(SocialSettingsEntity.SOCIAL_SETTINGS_ID)
}
