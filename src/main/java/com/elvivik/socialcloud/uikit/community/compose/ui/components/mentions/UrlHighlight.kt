/*
 * Pairs a URL string with start and end integer positions.
 */
package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

data class UrlHighlight(
    val start: Int,
    val end: Int,
    val url: String
)
