package com.elvivik.snipet.verifier.social.user.profile

import com.elvivik.socialcloud.uikit.AmityUIKit4Manager
import com.elvivik.socialcloud.uikit.community.compose.user.profile.AmityUserProfilePageBehavior

class AmityUserProfilePageSampleBehavior {
    /**
     * The registered subclass overrides nothing, so the profile page keeps its inherited
     * behaviour.
     */
    fun setCustomBehavior() {
        // [Behavior] [Start] [AmityUserProfilePage]
        val behavior = CustomAmityUserProfilePageBehavior()
        AmityUIKit4Manager.behavior.setUserProfilePageBehavior(behavior)
        // [Behavior] [End] [AmityUserProfilePage]
    }
    // [Behavior] [Start] [AmityUserProfilePage]
    class CustomAmityUserProfilePageBehavior: AmityUserProfilePageBehavior() {
        // Custom behaviour can be added here if needed
    }
    // [Behavior] [End] [AmityUserProfilePage]
}
