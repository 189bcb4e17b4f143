package com.elvivik.snipet.verifier.social.user.profile

import com.elvivik.socialcloud.uikit.AmityUIKit4Manager
import com.elvivik.socialcloud.uikit.community.compose.user.profile.components.AmityUserFeedComponentBehavior

class AmityUserFeedComponentBehaviorSample {
    /**
     * The registered subclass overrides nothing, so the user feed component acts as it would under
     * the base behaviour.
     */
    fun setCustomBehavior() {
        // [Behavior] [Start] [AmityUserFeedComponent]
        val behavior = CustomAmityUserFeedComponentBehavior()
        AmityUIKit4Manager.behavior.setUserFeedComponentBehavior(behavior)
        // [Behavior] [End] [AmityUserFeedComponent]
    }

    // [Behavior] [Start] [AmityUserFeedComponent]
    class CustomAmityUserFeedComponentBehavior : AmityUserFeedComponentBehavior() {
        // Custom behaviour can be added here if needed
    }
    // [Behavior] [End] [AmityUserFeedComponent]
}
