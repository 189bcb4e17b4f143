/*
 * Streams the network's social settings from a new NetworkSettingsRepository, passing its Flowable
 * on unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import com.elvivik.socialcloud.sdk.model.chat.settings.AmitySocialSettings
import io.reactivex.rxjava3.core.Flowable

class GetSocialSettingsUseCase {

    fun execute(): Flowable<AmitySocialSettings> = NetworkSettingsRepository().getSocialSettings()
}
