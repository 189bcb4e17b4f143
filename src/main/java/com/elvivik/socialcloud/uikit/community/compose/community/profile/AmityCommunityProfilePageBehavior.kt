/*
 * Turns each create action of the community profile page into an intent for the matching page and
 * launches it through the caller's result launcher, so the result goes back to that launcher's
 * callback.
 */
package com.elvivik.socialcloud.uikit.community.compose.community.profile

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.create.AmityCreateRoomPageActivity
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostComposerPageActivity
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostTargetType

/**
 * Where the community profile page's create actions lead: the post composer and the create-room
 * page, for the community. An app may set its own (AmityUIKit4Manager.behavior.setCommunityProfilePageBehavior).
 */
open class AmityCommunityProfilePageBehavior {

    /**
     * Targets the composer at the community by its id, as a COMMUNITY target, and uses its display
     * name as the target name.
     */
    open fun goToPostComposerPage(context: Context) {
        context.launcher.launch(
            AmityPostComposerPageActivity.newIntent(
                context = context.context,
                targetId = context.community.communityId,
                targetType = AmityPostTargetType.COMMUNITY,
                targetName = context.community.displayName,
            )
        )
    }

    /**
     * Hands the whole community to the create-room page rather than just its id.
     */
    open fun goToCreateLivestreamPage(context: Context) {
        context.launcher.launch(AmityCreateRoomPageActivity.newIntent(context.context, context.community))
    }

    /**
     * Bundles everything an action needs: a platform context for building intents (this class's
     * own name shadows android.content.Context, hence the full name), the launcher, and the
     * community.
     */
    data class Context(
        val context: android.content.Context,
        val launcher: ActivityResultLauncher<Intent>,
        val community: AmityCommunity,
    )
}
