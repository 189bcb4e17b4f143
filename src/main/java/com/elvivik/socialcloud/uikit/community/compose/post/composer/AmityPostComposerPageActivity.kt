/*
 * Hosts the post composer in an activity. newIntent packs the target id and type, the optional
 * target name, the clip, the mute flag and the display mode into extras. onCreate reads them back
 * and passes them to AmityPostComposerPage under AmityComposeTheme. Both enums travel as their
 * name strings and are rebuilt with valueOf, so writer and reader must use the same names.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.composer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityComposeTheme

class AmityPostComposerPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetId = intent.getStringExtra(EXTRA_TARGET_ID)
        // Without a target id there is nothing to post to, so the activity finishes before setting
        // any content.
        if (targetId == null) {
            finish()
            return
        }
        // This line expects the type extra that newIntent always writes. valueOf accepts only an
        // exact constant name, such as COMMUNITY or USER.
        val targetType = AmityPostTargetType.valueOf(intent.getStringExtra(EXTRA_TARGET_TYPE)!!)
        // IntentCompat reads the parcelable the same way on every API level. An absent extra reads
        // back as null, which makes the page compose a text post.
        val clip = IntentCompat.getParcelableExtra(intent, EXTRA_CLIP, AmityClip::class.java)
        setContent {
            AmityComposeTheme {
                // A missing display-mode extra falls back to FILL, the same default that newIntent
                // uses.
                AmityPostComposerPage(
                    targetId = targetId,
                    targetType = targetType,
                    targetName = intent.getStringExtra(EXTRA_TARGET_NAME),
                    clip = clip,
                    isMuted = intent.getBooleanExtra(EXTRA_IS_MUTED, false),
                    displayMode = AmityClip.DisplayMode.valueOf(
                        intent.getStringExtra(EXTRA_DISPLAY_MODE) ?: AmityClip.DisplayMode.FILL.name
                    ),
                )
            }
        }
    }

    /**
     * The extra keys are private, so newIntent is the only way the shown code builds a matching
     * intent.
     */
    companion object {
        private const val EXTRA_TARGET_ID = "EXTRA_TARGET_ID"
        private const val EXTRA_TARGET_TYPE = "EXTRA_TARGET_TYPE"
        private const val EXTRA_TARGET_NAME = "EXTRA_TARGET_NAME"
        private const val EXTRA_CLIP = "EXTRA_CLIP"
        private const val EXTRA_IS_MUTED = "EXTRA_IS_MUTED"
        private const val EXTRA_DISPLAY_MODE = "EXTRA_DISPLAY_MODE"

        fun newIntent(
            context: Context,
            targetId: String,
            targetType: AmityPostTargetType,
            targetName: String? = null,
            clip: AmityClip? = null,
            isMuted: Boolean = false,
            displayMode: AmityClip.DisplayMode = AmityClip.DisplayMode.FILL,
        ): Intent = Intent(context, AmityPostComposerPageActivity::class.java).apply {
            putExtra(EXTRA_TARGET_ID, targetId)
            // The type is stored by name so that onCreate can rebuild it with valueOf.
            putExtra(EXTRA_TARGET_TYPE, targetType.name)
            putExtra(EXTRA_TARGET_NAME, targetName)
            // A null clip is written as a null extra, which getParcelableExtra reads back as null.
            putExtra(EXTRA_CLIP, clip)
            putExtra(EXTRA_IS_MUTED, isMuted)
            // The display mode is stored by name for the same valueOf round trip.
            putExtra(EXTRA_DISPLAY_MODE, displayMode.name)
        }
    }
}
