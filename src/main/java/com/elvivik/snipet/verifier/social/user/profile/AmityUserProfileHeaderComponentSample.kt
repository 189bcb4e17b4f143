/*
 * Embeds AmityUserProfileHeaderComponent for a user. Unlike the feed samples, it gets a whole
 * AmityUser object rather than a userId string, passed through unchanged.
 */
package com.elvivik.snipet.verifier.social.user.profile

import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.uikit.community.compose.user.profile.components.AmityUserProfileHeaderComponent

class AmityUserProfileHeaderComponentSample {

    fun composeComponent(user: AmityUser) {
        // [Composable] [Start] [AmityUserProfileHeaderComponent]
        AmityUserProfileHeaderComponent(
            user = user,
        )
        // [Composable] [End] [AmityUserProfileHeaderComponent]
    }
}
