/*
 * Swaps the post target selection page's behavior for a subclass. setCustomBehavior creates
 * CustomPostTargetSelectionPageBehaviour and registers it on AmityUIKit4Manager.behavior, where
 * its goToPostComposerPage override replaces the base implementation.
 */
package com.elvivik.snipet.verifier.social.target.post

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.uikit.AmityUIKit4Manager
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostTargetType
import com.elvivik.socialcloud.uikit.community.compose.target.post.AmityPostTargetSelectionPageBehavior

class AmityPostTargetSelectionPageSampleBehavior {

    fun setCustomBehavior() {
        // [Behavior] [Start] [AmityPostTargetSelectionPage]
        val behaviour = CustomPostTargetSelectionPageBehaviour()
        // The behavior is set on the shared AmityUIKit4Manager.behavior object rather than passed
        // to a single page call.
        AmityUIKit4Manager.behavior.setPostTargetSelectionPageBehavior(behaviour)
        // [Behavior] [End] [AmityPostTargetSelectionPage]
    }

    // [Behavior] [Start] [AmityPostTargetSelectionPage]
    class CustomPostTargetSelectionPageBehaviour : AmityPostTargetSelectionPageBehavior() {

        /**
         * Both targetId and community arrive nullable, so any navigation written here has to
         * handle either being null. The launcher is an ActivityResultLauncher<Intent>, so a page
         * started through it can send a result back.
         */
        override fun goToPostComposerPage(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            targetId: String?,
            targetType: AmityPostTargetType,
            community: AmityCommunity?,
        ) {
            // Custom behaviour to direct the user to a specific page
        }
    }
    // [Behavior] [End] [AmityPostTargetSelectionPage]
}
