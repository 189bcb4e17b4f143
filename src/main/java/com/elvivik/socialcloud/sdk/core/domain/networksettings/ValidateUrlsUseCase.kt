package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Completes when the network allows every url; fails otherwise.
 */
class ValidateUrlsUseCase {

    fun execute(urls: List<String>): Completable = NetworkSettingsRepository().validateUrls(urls)
}
