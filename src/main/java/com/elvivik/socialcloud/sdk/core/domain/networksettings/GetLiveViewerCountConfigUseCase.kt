/*
 * Loads the video streaming setting and converts it to the live viewer count config with
 * LiveViewerCountConfigModelMapper.
 */
package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.core.data.settings.network.videostreaming.LiveViewerCountConfigModelMapper
import com.elvivik.socialcloud.sdk.core.data.settings.network.videostreaming.VideoStreamingSettingRepository
import com.elvivik.socialcloud.sdk.model.core.settings.AmityLiveViewerCountConfig
import io.reactivex.rxjava3.core.Single

class GetLiveViewerCountConfigUseCase {
    fun execute(): Single<AmityLiveViewerCountConfig> {
        return VideoStreamingSettingRepository()
            .getVideoStreamingSetting()
            .map(LiveViewerCountConfigModelMapper()::map)
    }
}
