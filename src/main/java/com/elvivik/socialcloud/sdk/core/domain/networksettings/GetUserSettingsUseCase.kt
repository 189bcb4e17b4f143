/*
 * Exposes the user settings to callers: each subscription fetches them from the server, stores the
 * result, then follows the stored row.
 */
package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import com.elvivik.socialcloud.sdk.model.core.settings.AmityCoreUserSettings
import io.reactivex.rxjava3.core.Flowable

class GetUserSettingsUseCase {

    fun execute(): Flowable<AmityCoreUserSettings> = NetworkSettingsRepository().getUserSettings()
}
