/*
 * Embeds the AmityEditUserProfilePage composable with no arguments, so this call passes no user
 * id.
 */
package com.elvivik.snipet.verifier.social.user.edit

import com.elvivik.socialcloud.uikit.community.compose.user.edit.AmityEditUserProfilePage

class AmityEditUserProfilePageSample {

    fun composePage() {
        // [Composable] [Start] [AmityEditUserProfilePage]
        AmityEditUserProfilePage()
        // [Composable] [End] [AmityEditUserProfilePage]
    }
}
