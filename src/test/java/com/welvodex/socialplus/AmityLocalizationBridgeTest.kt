package com.welvodex.socialplus

import com.elvivik.socialcloud.uikit.chat.compose.localization.DefaultAmityChatStringProvider
import com.elvivik.socialcloud.uikit.common.localization.DefaultAmityCommonStringProvider
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's translations reach the UI kit's strings through the bridge: a translation wins for the
 * locale it came with, and a key without one reads its English resource.
 */
@RunWith(RobolectricTestRunner::class)
class AmityLocalizationBridgeTest {

    private val social = DefaultAmitySocialStringProvider.getInstance()

    @Test
    fun appTranslationsWinForTheirLocaleAndOtherKeysFallBackToTheirResources() {
        AmityLocalizationBridge.initialize(RuntimeEnvironment.getApplication())
        AmityLocalizationBridge.apply(
            "th_TH",
            mapOf(
                "app.common.titles.community" to "ชุมชน",
                "app.common.button.cancel" to "ยกเลิก",
                "Chat.Home.Title" to "แชท",
                "chat.archived" to " ",
            )
        )

        assertEquals("ชุมชน", social.getString("amity_social_button_social_home_communities_button"))
        assertEquals("ยกเลิก", DefaultAmityCommonStringProvider.getString("amity_common_button_cancel"))
        assertEquals("แชท", DefaultAmityChatStringProvider.getString("chat.home.title"))
        // A blank translation and a key the app doesn't translate read the resource.
        assertEquals("Delete comment", social.getString("amity_social_button_delete_comment"))
        assertEquals("Archived", DefaultAmityChatStringProvider.getString("chat.archived"))
        assertEquals("\u200b", social.getString("amity_social_label_social_home_header_label"))

        // Another locale's set replaces the Thai one: its keys fall back to their resources.
        AmityLocalizationBridge.apply("en_US", mapOf("app.common.button.cancel" to "Dismiss"))
        assertEquals("Social home communities", social.getString("amity_social_button_social_home_communities_button"))
        assertEquals("Dismiss", DefaultAmityCommonStringProvider.getString("amity_common_button_cancel"))
        assertEquals("Home", DefaultAmityChatStringProvider.getString("chat.home.title"))
    }
}
