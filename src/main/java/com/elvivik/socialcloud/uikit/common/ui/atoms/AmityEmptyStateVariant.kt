/*
 * Internal enum choosing between an ILLUSTRATION or an ICON empty-state variant.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

internal enum class AmityEmptyStateVariant { ILLUSTRATION, ICON }
