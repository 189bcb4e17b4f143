/*
 * Declares one file-private constant, POOL_LIMIT, set to 100.
 */
package com.elvivik.socialcloud.uikit.community.compose.discoverywidget

private const val POOL_LIMIT = 100
