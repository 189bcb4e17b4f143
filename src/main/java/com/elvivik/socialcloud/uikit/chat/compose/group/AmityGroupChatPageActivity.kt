/*
 * Opens a group's chat: Page receives an object id and shows AmityChatMessagesPage with it as the
 * channel id, and newIntent puts the channel id into the intent through the base class's builder.
 */
package com.elvivik.socialcloud.uikit.chat.compose.group

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.elvivik.socialcloud.uikit.chat.compose.message.AmityChatMessagesPage
import com.elvivik.socialcloud.uikit.common.ui.base.AmityObjectPageActivity

/** The chat page of a group (a community channel). */
class AmityGroupChatPageActivity : AmityObjectPageActivity() {

    @Composable
    override fun Page(objectId: String) = AmityChatMessagesPage(channelId = objectId)

    companion object {
        fun newIntent(context: Context, channelId: String): Intent =
            AmityObjectPageActivity.newIntent(context, AmityGroupChatPageActivity::class.java, channelId)
    }
}
