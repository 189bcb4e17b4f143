package com.elvivik.snipet.verifier.social.user.profile

import com.elvivik.socialcloud.uikit.AmityUIKit4Manager
import com.elvivik.socialcloud.uikit.community.compose.user.profile.components.AmityUserProfileHeaderComponentBehavior

class AmityUserProfileHeaderComponentSampleBehavior {
    /**
     * A plain AmityUserProfileHeaderComponentBehavior instance is what gets registered for the
     * profile header component.
     */
    fun setCustomBehavior() {
        // [Behavior] [Start] [AmityUserProfileHeaderComponent]
        val behavior = AmityUserProfileHeaderComponentBehavior()
        AmityUIKit4Manager.behavior.setUserProfileHeaderComponentBehavior(behavior)
        // [Behavior] [End] [AmityUserProfileHeaderComponent]
    }

    // [Behavior] [Start] [AmityUserProfileHeaderComponent]
    class CustomAmityUserProfileHeaderComponentBehavior: AmityUserProfileHeaderComponentBehavior() {
        // Custom behaviour can be added here if needed
    }
    // [Behavior] [End] [AmityUserProfileHeaderComponent]
}
