/*
 * Registers a custom story target selection behavior. setCustomBehavior creates
 * CustomStoryTargetSelectionPageBehaviour and sets it on AmityUIKit4Manager.behavior, where its
 * goToStoryCreationPage override takes the place of the base implementation.
 */
package com.elvivik.snipet.verifier.social.target.story

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.uikit.AmityUIKit4Manager
import com.elvivik.socialcloud.uikit.community.compose.target.story.AmityStoryTargetSelectionPageBehavior

class AmityStoryTargetSelectionPageSampleBehavior {
    fun setCustomBehavior() {
        // [Behavior] [Start] [AmityStoryTargetSelectionPage]
        val behaviour = CustomStoryTargetSelectionPageBehaviour()
        AmityUIKit4Manager.behavior.setStoryTargetSelectionPageBehavior(behaviour)
        // [Behavior] [End] [AmityStoryTargetSelectionPage]
    }

    // [Behavior] [Start] [AmityStoryTargetSelectionPage]
    class CustomStoryTargetSelectionPageBehaviour : AmityStoryTargetSelectionPageBehavior() {

        /**
         * Unlike the post counterpart, targetId here is a non-null String and the target kind
         * comes as AmityStory.TargetType. The launcher lets a page started from here return a
         * result.
         */
        override fun goToStoryCreationPage(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            targetId: String,
            targetType: AmityStory.TargetType,
        ) {
            // Custom behaviour to direct the user to a specific page
        }
    }
    // [Behavior] [End] [AmityStoryTargetSelectionPage]
}
