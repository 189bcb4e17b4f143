/*
 * Embeds AmityUserVideoFeedComponent and passes the caller's userId unchanged. It matches the
 * image feed sample except for the component it calls.
 */
package com.elvivik.snipet.verifier.social.user.profile

import com.elvivik.socialcloud.uikit.community.compose.user.profile.components.AmityUserVideoFeedComponent

class AmityUserVideoFeedComponentSample {

    fun composeComponent(userId: String) {
        // [Composable] [Start] [AmityUserVideoFeedComponent]
        AmityUserVideoFeedComponent(
            userId = userId,
        )
        // [Composable] [End] [AmityUserVideoFeedComponent]
    }
}
