/*
 * Hosts the user profile page in its own activity. The base activity hands over its object id, and
 * this class uses it as the user id.
 */
package com.elvivik.socialcloud.uikit.community.compose.user.profile

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.elvivik.socialcloud.uikit.common.ui.base.AmityObjectPageActivity

class AmityUserProfilePageActivity : AmityObjectPageActivity() {

    @Composable
    override fun Page(objectId: String) = AmityUserProfilePage(userId = objectId)

    companion object {
        // Builds the launch intent with the user id as the object id, naming this class so that
        // this activity is the one started.
        fun newIntent(context: Context, userId: String): Intent =
            AmityObjectPageActivity.newIntent(context, AmityUserProfilePageActivity::class.java, userId)
    }
}
