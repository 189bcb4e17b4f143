/*
 * Embeds the AmityBlockedUsersPage composable, and this call passes it no arguments.
 */
package com.elvivik.snipet.verifier.social.user.blocked

import com.elvivik.socialcloud.uikit.community.compose.user.blocked.AmityBlockedUsersPage

class AmityBlockedUsersPageSample {

    fun composePage() {
        // [Composable] [Start] [AmityBlockedUsersPage]
        AmityBlockedUsersPage()
        // [Composable] [End] [AmityBlockedUsersPage]
    }

}
