/*
 * Gives the network's shareable link configuration as a Single taken straight from a new
 * NetworkSettingsRepository, with no mapping here.
 */
package com.elvivik.socialcloud.sdk.core.domain.shareablelink

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import com.elvivik.socialcloud.sdk.model.core.shareablelink.AmityShareableLinkConfiguration
import io.reactivex.rxjava3.core.Single

class GetShareableLinkUseCase {

    fun execute(): Single<AmityShareableLinkConfiguration> = NetworkSettingsRepository().getShareableLinkConfiguration()
}
