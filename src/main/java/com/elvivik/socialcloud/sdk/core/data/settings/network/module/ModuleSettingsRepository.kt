/*
 * Moves module settings from the network into the local store and reads them back as models.
 * syncModuleSettings fetches once, converts the result to an entity, saves it and completes when
 * the save completes. getModuleSettings maps each stored entity it receives to
 * AmityModuleSettings.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.module

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRemoteDataStore
import com.elvivik.socialcloud.sdk.entity.core.module.toModel
import com.elvivik.socialcloud.sdk.model.core.module.AmityModuleSettings

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class ModuleSettingsRepository {
    fun syncModuleSettings(): Completable {
        return NetworkSettingsRemoteDataStore().getModuleSettings()
            .flatMapCompletable {
                // The single fetched result is wrapped in a one-item list for the save call.
                NetworkSettingsLocalDataStore().saveModuleSettings(listOf(it.toEntity()))
            }
    }

    fun getModuleSettings(): Flowable<AmityModuleSettings> {
        return NetworkSettingsLocalDataStore().getModuleSettings()
            .map { it.toModel() }
    }
}
