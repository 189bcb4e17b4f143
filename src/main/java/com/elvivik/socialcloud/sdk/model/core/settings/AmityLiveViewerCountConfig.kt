package com.elvivik.socialcloud.sdk.model.core.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Configuration for live viewer count display.
 *
 * @property mode Visibility mode for viewer count display
 * @property threshold Minimum viewer count threshold
 */
@Parcelize
data class AmityLiveViewerCountConfig(
    val mode: AmityLiveViewerCountMode,
    val threshold: Int
) : Parcelable {
    /**
     * The constructor does not check threshold against these limits, so keep it within 1..1000.
     */
    companion object {
        const val MIN_THRESHOLD = 1
        const val MAX_THRESHOLD = 1000
        const val DEFAULT_THRESHOLD = 50
        
        /**
         * With ALWAYS_SHOW, the threshold of 50 has no effect.
         */
        internal fun default() = AmityLiveViewerCountConfig(
            mode = AmityLiveViewerCountMode.ALWAYS_SHOW,
            threshold = DEFAULT_THRESHOLD
        )
    }
}
