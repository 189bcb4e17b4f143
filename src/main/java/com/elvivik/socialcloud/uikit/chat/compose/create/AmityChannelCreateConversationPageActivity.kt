/*
 * An activity whose whole content is AmityChannelCreateConversationPage inside AmityComposeTheme;
 * it reads no intent extras, and newIntent adds none.
 */
package com.elvivik.socialcloud.uikit.chat.compose.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityComposeTheme

/** Hosts AmityChannelCreateConversationPage, which closes it once the conversation opens. */
class AmityChannelCreateConversationPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent runs once in onCreate, so a recreated activity builds the page afresh.
        setContent {
            AmityComposeTheme {
                AmityChannelCreateConversationPage()
            }
        }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, AmityChannelCreateConversationPageActivity::class.java)
    }
}
