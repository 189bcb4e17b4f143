package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Completes when the network accepts every text; fails otherwise.
 */
class ValidateTextsUseCase {

    fun execute(texts: List<String>): Completable = NetworkSettingsRepository().validateTexts(texts)
}
