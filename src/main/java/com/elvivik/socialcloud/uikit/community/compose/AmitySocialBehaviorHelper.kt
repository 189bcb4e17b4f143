package com.elvivik.socialcloud.uikit.community.compose

import com.elvivik.socialcloud.uikit.AmityUIKit4Manager

/** The social pages' behaviours as the app set them through AmityUIKit4Manager.behavior. */
object AmitySocialBehaviorHelper {
    val globalBehavior get() = AmityUIKit4Manager.behavior.globalBehavior
    val communityProfilePageBehavior get() = AmityUIKit4Manager.behavior.communityProfilePageBehavior
    val clipDraftPageBehavior get() = AmityUIKit4Manager.behavior.draftClipPageBehavior
}
