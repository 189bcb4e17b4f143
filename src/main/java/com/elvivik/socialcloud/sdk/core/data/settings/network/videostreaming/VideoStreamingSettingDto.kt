/*
 * Gson shape of the video streaming setting; the block and both fields are nullable, so
 * LiveViewerCountConfigModelMapper falls back to defaults when they are absent.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.videostreaming

import com.google.gson.annotations.SerializedName

data class VideoStreamingSettingDto(
    @SerializedName("videoStreaming")
    val videoStreaming: VideoStreamingDto?,
) {
    data class VideoStreamingDto(
        @SerializedName("viewerCountDisplayMode")
        val viewerCountDisplayMode: String?,
        @SerializedName("viewerCountDisplayMinimum")
        val viewerCountDisplayMinimum: Int?,
    )
}
