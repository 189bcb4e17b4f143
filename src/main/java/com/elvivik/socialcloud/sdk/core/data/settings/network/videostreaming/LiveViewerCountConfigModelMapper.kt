package com.elvivik.socialcloud.sdk.core.data.settings.network.videostreaming

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.settings.AmityLiveViewerCountConfig
import com.elvivik.socialcloud.sdk.model.core.settings.AmityLiveViewerCountMode

internal class LiveViewerCountConfigModelMapper : ModelMapper<VideoStreamingSettingDto, AmityLiveViewerCountConfig>() {

    /**
     * Map the video-streaming settings DTO to [AmityLiveViewerCountConfig]. A missing
     * `videoStreaming` block, a missing minimum or a minimum outside 1..1000 falls back to the
     * built-in default config.
     */
    override fun map(dto: VideoStreamingSettingDto): AmityLiveViewerCountConfig {
        val videoStreaming = dto.videoStreaming
            ?: return AmityLiveViewerCountConfig.default()

        val minimum = videoStreaming.viewerCountDisplayMinimum
        // Both bounds are inclusive: 1 and 1000 are kept, while 0 or 1001 give the default config.
        if (minimum == null || minimum !in AmityLiveViewerCountConfig.MIN_THRESHOLD..AmityLiveViewerCountConfig.MAX_THRESHOLD) return AmityLiveViewerCountConfig.default()

        // Only the minimum is validated here; the mode string, null or not, goes straight to
        // enumOf.
        return AmityLiveViewerCountConfig(
            AmityLiveViewerCountMode.enumOf(videoStreaming.viewerCountDisplayMode),
            minimum,
        )
    }
}
