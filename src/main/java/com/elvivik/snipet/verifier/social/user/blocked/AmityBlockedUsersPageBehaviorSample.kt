package com.elvivik.snipet.verifier.social.user.blocked

import com.elvivik.socialcloud.uikit.AmityUIKit4Manager
import com.elvivik.socialcloud.uikit.community.compose.user.blocked.AmityBlockedUsersPageBehavior

class AmityBlockedUsersPageBehaviorSample {
    /**
     * The registered subclass overrides nothing, so the blocked users page keeps every inherited
     * behaviour.
     */
    fun setCustomBehavior() {
        // [Behavior] [Start] [AmityBlockedUsersPage]
        val behavior = CustomAmityBlockedUsersPageBehavior()
        AmityUIKit4Manager.behavior.setBlockedUsersPageBehavior(behavior)
        // [Behavior] [End] [AmityBlockedUsersPage]    
    }
    // [Behavior] [Start] [AmityBlockedUsersPage]
    class CustomAmityBlockedUsersPageBehavior: AmityBlockedUsersPageBehavior() {
        // Custom behaviour can be added here if needed
    }
    // [Behavior] [End] [AmityBlockedUsersPage]
}
