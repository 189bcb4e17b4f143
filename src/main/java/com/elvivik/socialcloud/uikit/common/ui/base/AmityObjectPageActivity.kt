package com.elvivik.socialcloud.uikit.common.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityComposeTheme

/**
 * An activity showing the UI kit page of one object (a channel, a community, an event, a user),
 * named by its intent's id extra; without one it closes.
 */
abstract class AmityObjectPageActivity : AppCompatActivity() {

    @Composable
    abstract fun Page(objectId: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val objectId = intent.getStringExtra(EXTRA_OBJECT_ID)
        if (objectId == null) {
            finish()
            return
        }
        setContent {
            AmityComposeTheme {
                Page(objectId)
            }
        }
    }

    companion object {
        private const val EXTRA_OBJECT_ID = "EXTRA_OBJECT_ID"

        /** The intent that starts [page] for [objectId]. */
        fun newIntent(context: Context, page: Class<out AmityObjectPageActivity>, objectId: String): Intent =
            Intent(context, page).putExtra(EXTRA_OBJECT_ID, objectId)
    }
}
