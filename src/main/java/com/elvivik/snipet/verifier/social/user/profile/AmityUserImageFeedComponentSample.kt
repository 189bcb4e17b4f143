/*
 * Embeds AmityUserImageFeedComponent and passes the caller's userId unchanged. It takes the same
 * single argument as the general user feed component.
 */
package com.elvivik.snipet.verifier.social.user.profile

import com.elvivik.socialcloud.uikit.community.compose.user.profile.components.AmityUserImageFeedComponent

class AmityUserImageFeedComponentSample {

    fun composeComponent(userId: String) {
        // [Composable] [Start] [AmityUserImageFeedComponent]
        AmityUserImageFeedComponent(
            userId = userId,
        )
        // [Composable] [End] [AmityUserImageFeedComponent]
    }
}
