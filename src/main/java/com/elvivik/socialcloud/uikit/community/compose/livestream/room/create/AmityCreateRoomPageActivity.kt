/*
 * Shows the create-room page for one community. newIntent stores the community's id and display
 * name as extras, and onCreate reads them back. If there is no id, the activity closes at once;
 * otherwise it shows the themed AmityCreateRoomPage with COMMUNITY as the target type.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityComposeTheme
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostTargetType

class AmityCreateRoomPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetId = intent.getStringExtra(EXTRA_TARGET_ID)
        // Without a target id there is nowhere to post the room, so the activity finishes. The
        // return stops setContent from running on a finishing activity.
        if (targetId == null) {
            finish()
            return
        }
        setContent {
            AmityComposeTheme {
                // The name is read with getStringExtra, so if the extra is absent the page gets a
                // null targetName instead of failing.
                AmityCreateRoomPage(
                    targetId = targetId,
                    targetType = AmityPostTargetType.COMMUNITY,
                    targetName = intent.getStringExtra(EXTRA_TARGET_NAME),
                )
            }
        }
    }

    companion object {
        private const val EXTRA_TARGET_ID = "EXTRA_TARGET_ID"
        private const val EXTRA_TARGET_NAME = "EXTRA_TARGET_NAME"

        /** Going live in the community, the room post posted to its feed. */
        fun newIntent(context: Context, community: AmityCommunity): Intent =
            Intent(context, AmityCreateRoomPageActivity::class.java).apply {
                putExtra(EXTRA_TARGET_ID, community.communityId)
                putExtra(EXTRA_TARGET_NAME, community.displayName)
            }
    }
}
