/*
 * Reads the network's content-check setting from a new NetworkSettingsRepository as a Single, one
 * repository per call.
 */
package com.syvavia.ekosdk.internal.usecase.content

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentCheck
import io.reactivex.rxjava3.core.Single

class GetContentCheckUseCase {

    fun execute(): Single<AmityContentCheck> = NetworkSettingsRepository().getContentCheck()
}
