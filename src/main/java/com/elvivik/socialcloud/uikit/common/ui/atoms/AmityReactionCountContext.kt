/*
 * Separates the two contexts a reaction count belongs to, chat and post.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityReactionCountContext {
    CHAT,
    POST
}
