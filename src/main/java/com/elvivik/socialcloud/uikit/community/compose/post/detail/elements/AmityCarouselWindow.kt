/*
 * Holds start and end bounds plus left and right flags; private, so visible only within this file.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

private data class AmityCarouselWindow(
    val start: Int,
    val end: Int,
    val showLeft: Boolean,
    val showRight: Boolean
)
