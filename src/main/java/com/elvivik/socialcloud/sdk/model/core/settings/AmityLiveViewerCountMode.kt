package com.elvivik.socialcloud.sdk.model.core.settings

/**
 * Visibility mode for live viewer count display.
 */
enum class AmityLiveViewerCountMode(val apiValue: String) {
    ALWAYS_SHOW("always"),              // Always show viewer count
    HIDE_ENTIRELY("hidden"),            // Never show viewer count
    SHOW_ABOVE_MINIMUM("above-minimum"); // Show only if count exceeds threshold
    
    companion object {
        /**
         * Null or unknown API values fall back to ALWAYS_SHOW, so this never returns null or
         * throws.
         */
        fun enumOf(apiValue: String?): AmityLiveViewerCountMode {
            return AmityLiveViewerCountMode.values()
                .find { it.apiValue == apiValue }
                ?: ALWAYS_SHOW  // fallback to default
        }
    }
}
