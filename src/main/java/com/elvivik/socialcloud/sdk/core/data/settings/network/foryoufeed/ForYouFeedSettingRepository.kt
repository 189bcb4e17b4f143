/*
 * Fetches the for-you feed setting from the remote settings store, building a fresh store on every
 * call and caching nothing locally.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.foryoufeed

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRemoteDataStore

import io.reactivex.rxjava3.core.Single

class ForYouFeedSettingRepository() {

    fun getForYouFeedSetting(): Single<ForYouFeedSettingsDto> {
        return NetworkSettingsRemoteDataStore().getForYouFeedSettings()
    }
}
