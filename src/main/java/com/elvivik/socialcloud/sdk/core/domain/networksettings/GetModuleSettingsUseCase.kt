/*
 * Exposes module settings as a Flowable taken directly from a new ModuleSettingsRepository, so
 * callers may receive more than one value over time.
 */
package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsRepository
import com.elvivik.socialcloud.sdk.model.core.module.AmityModuleSettings
import io.reactivex.rxjava3.core.Flowable

class GetModuleSettingsUseCase {
    fun execute(): Flowable<AmityModuleSettings> {
        return ModuleSettingsRepository().getModuleSettings()
    }
}
