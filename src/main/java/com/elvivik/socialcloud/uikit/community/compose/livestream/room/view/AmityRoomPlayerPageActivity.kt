package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityComposeTheme

class AmityRoomPlayerPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val postId = intent.getStringExtra(EXTRA_POST_ID)
        if (postId == null) {
            finish()
            return
        }
        setContent {
            AmityComposeTheme {
                AmityRoomPlayerPage(postId = postId)
            }
        }
    }

    companion object {
        private const val EXTRA_POST_ID = "EXTRA_POST_ID"

        /** The player of the room of a room post (AmityPost data type ROOM). */
        fun newIntent(context: Context, postId: String): Intent =
            Intent(context, AmityRoomPlayerPageActivity::class.java).apply {
                putExtra(EXTRA_POST_ID, postId)
            }
    }
}
