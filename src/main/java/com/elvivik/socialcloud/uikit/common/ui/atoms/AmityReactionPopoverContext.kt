/*
 * Names the two chat contexts, regular and live stream, that a reaction popover serves.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityReactionPopoverContext {
    CHAT,
    LIVE_STREAM_CHAT
}
