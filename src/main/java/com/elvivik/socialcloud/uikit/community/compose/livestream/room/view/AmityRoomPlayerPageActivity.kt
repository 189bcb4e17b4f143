package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.elvivik.socialcloud.uikit.common.ui.base.AmityObjectPageActivity

class AmityRoomPlayerPageActivity : AmityObjectPageActivity() {

    @Composable
    override fun Page(objectId: String) = AmityRoomPlayerPage(postId = objectId)

    companion object {
        /** The player of the room of a room post (AmityPost data type ROOM). */
        fun newIntent(context: Context, postId: String): Intent =
            AmityObjectPageActivity.newIntent(context, AmityRoomPlayerPageActivity::class.java, postId)
    }
}
