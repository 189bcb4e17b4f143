/*
 * Hosts the story viewer in its own activity. The kind of stories to show arrives as a Parcelable
 * extra written by newIntent.
 */
package com.elvivik.socialcloud.uikit.community.compose.story.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityComposeTheme

class AmityViewStoryPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // IntentCompat reads the parcelable with a class check across API levels. When the extra
        // is missing, the activity finishes at once and sets no content.
        val type = IntentCompat.getParcelableExtra(intent, EXTRA_TYPE, AmityViewStoryPageType::class.java)
        if (type == null) {
            finish()
            return
        }
        setContent {
            AmityComposeTheme {
                AmityViewStoryPage(type = type)
            }
        }
    }

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        fun newIntent(context: Context, type: AmityViewStoryPageType): Intent =
            Intent(context, AmityViewStoryPageActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
            }
    }
}
