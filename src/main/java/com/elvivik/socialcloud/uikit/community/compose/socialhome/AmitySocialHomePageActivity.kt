package com.elvivik.socialcloud.uikit.community.compose.socialhome

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityComposeTheme

/** The social home on its own screen, started with a plain Intent. */
class AmitySocialHomePageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AmityComposeTheme {
                AmitySocialHomePage()
            }
        }
    }
}
