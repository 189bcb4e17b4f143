/*
 * Embeds AmityUserFeedComponent for one user, passing the caller's userId unchanged as the
 * component's userId argument.
 */
package com.elvivik.snipet.verifier.social.user.profile

import com.elvivik.socialcloud.uikit.community.compose.user.profile.components.AmityUserFeedComponent

class AmityUserFeedComponentSample {

    fun composeComponent(userId: String) {
        // [Composable] [Start] [AmityUserFeedComponent]
        AmityUserFeedComponent(
            userId = userId,
        )
        // [Composable] [End] [AmityUserFeedComponent]
    }
}
