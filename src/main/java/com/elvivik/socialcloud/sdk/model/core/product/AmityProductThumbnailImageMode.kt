/*
 * enumOf matches constant names ignoring case. For example, "aspect_fit" gives ASPECT_FIT, and any
 * value that matches no name falls back to ASPECT_FILL.
 */
package com.elvivik.socialcloud.sdk.model.core.product

enum class AmityProductThumbnailImageMode {
    ASPECT_FIT,
    ASPECT_FILL;

    companion object {
        fun enumOf(
            value: String,
        ): AmityProductThumbnailImageMode {
            return AmityProductThumbnailImageMode.values().firstOrNull {
                it.name.equals(value, ignoreCase = true)
            } ?: ASPECT_FILL
        }
    }
}
