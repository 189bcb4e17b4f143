/*
 * Pairs each semantic badge with the colour tokens for its background and label. The tokens are
 * internal, so callers pick a preset and only the UI kit resolves its colours.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken

/** A semantic badge's look: its surface and text tokens. */
enum class AmityBadgePreset(internal val surface: AmityColorToken, internal val text: AmityColorToken) {
    Notification(
        AmityColorToken.SurfaceBadgeSemanticBadgeGeneralNotification,
        AmityColorToken.TextBadgeAtomicBadgeInverse,
    ),
    Moderator(
        AmityColorToken.SurfaceBadgeSemanticBadgeUserStatusModerator,
        AmityColorToken.TextBadgeSemanticBadgeUserStatusModeratorDefault,
    ),
}
