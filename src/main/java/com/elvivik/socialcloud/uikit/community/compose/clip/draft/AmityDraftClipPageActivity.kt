/*
 * Reads the target id, its type and the clip's URI from the intent that newIntent builds, and
 * shows AmityDraftClipPage for them inside AmityComposeTheme. Without an id or a URI the activity
 * closes before it sets any content.
 */
package com.elvivik.socialcloud.uikit.community.compose.clip.draft

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityComposeTheme
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostTargetType

/**
 * The host of the draft clip page. The clip camera page that records the clip and opens it is not
 * in this project, so nothing in the app opens it yet.
 */
class AmityDraftClipPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetId = intent.getStringExtra(EXTRA_TARGET_ID)
        // IntentCompat reads the Uri parcelable on every API level, while the typed
        // getParcelableExtra of Intent exists only on newer ones.
        val clipUri = IntentCompat.getParcelableExtra(intent, EXTRA_CLIP_URI, Uri::class.java)
        if (targetId == null || clipUri == null) {
            finish()
            return
        }
        // The type travels as the enum constant's name, as newIntent writes it, and valueOf turns
        // it back into the constant.
        val targetType = AmityPostTargetType.valueOf(intent.getStringExtra(EXTRA_TARGET_TYPE)!!)
        setContent {
            AmityComposeTheme {
                AmityDraftClipPage(targetId = targetId, targetType = targetType, clipUrl = clipUri)
            }
        }
    }

    companion object {
        private const val EXTRA_TARGET_ID = "EXTRA_TARGET_ID"
        private const val EXTRA_TARGET_TYPE = "EXTRA_TARGET_TYPE"
        private const val EXTRA_CLIP_URI = "EXTRA_CLIP_URI"

        /**
         * Puts the three extras that onCreate reads; the clip URI goes in as a Parcelable.
         */
        fun newIntent(context: Context, targetId: String, targetType: AmityPostTargetType, clipUri: Uri): Intent =
            Intent(context, AmityDraftClipPageActivity::class.java).apply {
                putExtra(EXTRA_TARGET_ID, targetId)
                putExtra(EXTRA_TARGET_TYPE, targetType.name)
                putExtra(EXTRA_CLIP_URI, clipUri)
            }
    }
}
