/*
 * Defines three carousel dot states; being private, the enum is visible only inside this file.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

private enum class AmityCarouselDotState {
    ACTIVE,
    INACTIVE,
    EDGE
}
