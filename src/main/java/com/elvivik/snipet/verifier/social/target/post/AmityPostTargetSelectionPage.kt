/*
 * Shows two ways to open the post target selection UI. One embeds the AmityPostTargetSelectionPage
 * composable with a type the caller chooses. The other starts its activity with the intent built
 * by AmityPostTargetSelectionPageActivity.newIntent.
 */
package com.elvivik.snipet.verifier.social.target.post

import android.content.Context
import com.elvivik.socialcloud.uikit.community.compose.target.AmityPostTargetSelectionPageType
import com.elvivik.socialcloud.uikit.community.compose.target.post.AmityPostTargetSelectionPage
import com.elvivik.socialcloud.uikit.community.compose.target.post.AmityPostTargetSelectionPageActivity

class AmityPostTargetSelectionPage {
    fun composePostTargetSelectionPage(type: AmityPostTargetSelectionPageType) {
        // [Compose] [Start] [AmityPostTargetSelectionPage]
        AmityPostTargetSelectionPage(
            type = type,
        )
        // [Compose] [End] [AmityPostTargetSelectionPage]
    }
    
    /**
     * The activity route fixes the type to POST, so unlike the composable route it cannot open the
     * page with another type.
     */
    fun startAnActivity(context: Context) {
        // [Activity] [Start] [AmityPostTargetSelectionPage]
        context.startActivity(AmityPostTargetSelectionPageActivity.newIntent(context, AmityPostTargetSelectionPageType.POST))
        // [Activity] [End] [AmityPostTargetSelectionPage]
    }
}
