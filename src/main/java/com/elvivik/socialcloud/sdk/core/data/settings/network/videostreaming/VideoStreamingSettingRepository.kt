/*
 * Pass-through that creates a fresh NetworkSettingsRemoteDataStore per call and returns its video
 * streaming setting Single without mapping or caching.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.videostreaming

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRemoteDataStore
import io.reactivex.rxjava3.core.Single

internal class VideoStreamingSettingRepository {

    fun getVideoStreamingSetting(): Single<VideoStreamingSettingDto> {
        return NetworkSettingsRemoteDataStore().getVideoStreamingSetting()
    }
}
