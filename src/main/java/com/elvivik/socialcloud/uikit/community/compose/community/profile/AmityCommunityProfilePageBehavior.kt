package com.elvivik.socialcloud.uikit.community.compose.community.profile

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity

/**
 * Where the community profile page's create actions lead. The UI kit's post composer and
 * create-livestream pages are not in this project yet: until they are, an app that offers these
 * actions sets its own behaviour (AmityUIKit4Manager.behavior.setCommunityProfilePageBehavior).
 */
open class AmityCommunityProfilePageBehavior {

    open fun goToPostComposerPage(context: Context) {}

    open fun goToCreateLivestreamPage(context: Context) {}

    data class Context(
        val context: android.content.Context,
        val launcher: ActivityResultLauncher<Intent>,
        val community: AmityCommunity,
    )
}
