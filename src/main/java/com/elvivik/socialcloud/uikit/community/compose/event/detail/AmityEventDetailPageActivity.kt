/*
 * Hosts the event detail page in an activity, passing the id from the base activity to the page,
 * and builds the intent that carries an event id to it.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.detail

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.elvivik.socialcloud.uikit.common.ui.base.AmityObjectPageActivity

class AmityEventDetailPageActivity : AmityObjectPageActivity() {

    @Composable
    override fun Page(objectId: String) = AmityEventDetailPage(eventId = objectId)

    companion object {
        fun newIntent(context: Context, eventId: String): Intent =
            AmityObjectPageActivity.newIntent(context, AmityEventDetailPageActivity::class.java, eventId)
    }
}
