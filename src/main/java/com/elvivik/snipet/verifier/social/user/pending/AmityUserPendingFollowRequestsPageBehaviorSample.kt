package com.elvivik.snipet.verifier.social.user.pending

import com.elvivik.socialcloud.uikit.AmityUIKit4Manager
import com.elvivik.socialcloud.uikit.community.compose.user.pending.AmityUserPendingFollowRequestsPageBehavior

class AmityUserPendingFollowRequestsPageBehaviorSample {
    /**
     * The registered subclass overrides nothing, so the pending follow requests page keeps its
     * inherited behaviour until methods are added.
     */
    fun setCustomBehavior() {
        // [Behavior] [Start] [AmityUserPendingFollowRequestsPage]
        val behavior = CustomAmityUserPendingFollowRequestsPageBehavior()
        AmityUIKit4Manager.behavior.setUserPendingFollowRequestsPageBehavior(behavior)
        // [Behavior] [End] [AmityUserPendingFollowRequestsPage]
    }
    // [Behavior] [Start] [AmityUserPendingFollowRequestsPage]
    class CustomAmityUserPendingFollowRequestsPageBehavior: AmityUserPendingFollowRequestsPageBehavior() {
        // Custom behaviour can be added here if needed
    }
    // [Behavior] [End] [AmityUserPendingFollowRequestsPage]
}
