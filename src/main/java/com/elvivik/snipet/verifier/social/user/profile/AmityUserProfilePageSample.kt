/*
 * Embeds AmityUserProfilePage for the user whose id the caller passes, forwarding userId unchanged
 * to the page.
 */
package com.elvivik.snipet.verifier.social.user.profile

import com.elvivik.socialcloud.uikit.community.compose.user.profile.AmityUserProfilePage

class AmityUserProfilePageSample {

    fun composePage(userId: String) {
        // [Composable] [Start] [AmityUserProfilePage]
        AmityUserProfilePage(
            userId = userId,
        )
        // [Composable] [End] [AmityUserProfilePage]
    }
}
