/*
 * An open class, so an app can replace where the draft page's next step goes. The default builds
 * the post composer's intent from the target, the uploaded clip and its playback settings, and
 * starts it with the caller's launcher, so the composer's result comes back to whoever registered
 * that launcher.
 */
package com.elvivik.socialcloud.uikit.community.compose.clip.draft

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostComposerPageActivity
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostTargetType

/**
 * Where the draft clip page's next button leads: the post composer with the uploaded clip.
 */
open class AmityDraftClipPageBehavior {

    open fun goToPostComposerPage(
        context: Context,
        clip: AmityClip,
        clipUri: Uri,
        launcher: ActivityResultLauncher<Intent>,
        targetId: String,
        targetType: AmityPostTargetType,
        community: AmityCommunity?,
        isMuted: Boolean,
        displayMode: AmityClip.DisplayMode,
    ) {
        // A null community gives the composer no target name.
        launcher.launch(
            AmityPostComposerPageActivity.newIntent(
                context = context,
                targetId = targetId,
                targetType = targetType,
                targetName = community?.displayName,
                clip = clip,
                isMuted = isMuted,
                displayMode = displayMode,
            )
        )
    }
}
