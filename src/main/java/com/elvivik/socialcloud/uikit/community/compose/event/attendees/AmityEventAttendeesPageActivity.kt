/*
 * Shows the event attendees page in an activity: newIntent stores the event ID as an extra, and
 * onCreate reads it back and draws the page inside the theme.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.attendees

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityComposeTheme

class AmityEventAttendeesPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        // If the event ID extra is missing, the activity closes at once and never sets any
        // content.
        if (eventId == null) {
            finish()
            return
        }

        setContent {
            AmityComposeTheme {
                AmityEventAttendeesPage(eventId = eventId)
            }
        }
    }

    companion object {
        /**
         * newIntent writes with this key and onCreate reads with it, so both must use the same
         * key.
         */
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"

        fun newIntent(context: Context, eventId: String): Intent =
            Intent(context, AmityEventAttendeesPageActivity::class.java).apply {
                putExtra(EXTRA_EVENT_ID, eventId)
            }
    }
}
