/*
 * Shows two ways to open the story target selection UI. One calls the
 * AmityStoryTargetSelectionPage composable, which takes no arguments. The other starts its
 * activity with the intent from AmityStoryTargetSelectionPageActivity.newIntent.
 */
package com.elvivik.snipet.verifier.social.target.story

import android.content.Context
import com.elvivik.socialcloud.uikit.community.compose.target.story.AmityStoryTargetSelectionPage
import com.elvivik.socialcloud.uikit.community.compose.target.story.AmityStoryTargetSelectionPageActivity

class AmityStoryTargetSelectionPage {
    fun composeStoryTargetSelectionPage() {
        // [Compose] [Start] [AmityStoryTargetSelectionPage]
        AmityStoryTargetSelectionPage()
        // [Compose] [End] [AmityStoryTargetSelectionPage]
    }
    /**
     * Needs only a Context, because this newIntent takes no page type, unlike the post version.
     */
    fun startAnActivity(context: Context) {
        // [Activity] [Start] [AmityStoryTargetSelectionPage]
        context.startActivity(AmityStoryTargetSelectionPageActivity.newIntent(context))
        // [Activity] [End] [AmityStoryTargetSelectionPage]
    }
}
