/*
 * Holds the behaviours the UI kit reads. The global and community profile page behaviours start as
 * defaults and can be swapped only through their setters. The draft clip page behaviour stays at
 * its default.
 */
package com.elvivik.socialcloud.uikit.common.behavior

import com.elvivik.socialcloud.uikit.community.compose.clip.draft.AmityDraftClipPageBehavior
import com.elvivik.socialcloud.uikit.community.compose.community.profile.AmityCommunityProfilePageBehavior

/**
 * The behaviours an app may take over (AmityUIKit4Manager.behavior): each setter replaces the UI
 * kit's default.
 */
class AmityUIKitBehavior internal constructor() {

    /**
     * The private setter means code outside this class changes it only through setGlobalBehavior.
     */
    internal var globalBehavior: AmityGlobalBehavior = AmityGlobalBehavior()
        private set

    internal var communityProfilePageBehavior: AmityCommunityProfilePageBehavior =
        AmityCommunityProfilePageBehavior()
        private set

    internal val draftClipPageBehavior: AmityDraftClipPageBehavior = AmityDraftClipPageBehavior()

    fun setGlobalBehavior(behavior: AmityGlobalBehavior) {
        globalBehavior = behavior
    }

    fun setCommunityProfilePageBehavior(behavior: AmityCommunityProfilePageBehavior) {
        communityProfilePageBehavior = behavior
    }
}
