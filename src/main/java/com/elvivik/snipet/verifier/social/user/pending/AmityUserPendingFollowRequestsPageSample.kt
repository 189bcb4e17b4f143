/*
 * Embeds the AmityUserPendingFollowRequestsPage composable with no arguments, and unlike the user
 * profile samples it passes no user id.
 */
package com.elvivik.snipet.verifier.social.user.pending

import com.elvivik.socialcloud.uikit.community.compose.user.pending.AmityUserPendingFollowRequestsPage

class AmityUserPendingFollowRequestsPageSample {
    fun composePage() {
        // [Composable] [Start] [AmityUserPendingFollowRequestsPage]
        AmityUserPendingFollowRequestsPage()
        // [Composable] [End] [AmityUserPendingFollowRequestsPage]
    }
}
