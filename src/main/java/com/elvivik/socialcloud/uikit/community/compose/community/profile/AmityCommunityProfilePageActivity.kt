/*
 * Page takes the object id supplied by the base activity and shows the profile of that community,
 * and newIntent hands the community id to the base activity's intent builder.
 */
package com.elvivik.socialcloud.uikit.community.compose.community.profile

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.elvivik.socialcloud.uikit.common.ui.base.AmityObjectPageActivity

class AmityCommunityProfilePageActivity : AmityObjectPageActivity() {

    @Composable
    override fun Page(objectId: String) = AmityCommunityProfilePage(communityId = objectId)

    companion object {
        fun newIntent(context: Context, communityId: String): Intent =
            AmityObjectPageActivity.newIntent(context, AmityCommunityProfilePageActivity::class.java, communityId)
    }
}
