package com.elvivik.socialcloud.uikit.pages

import android.content.Context
import android.content.Intent
import com.elvivik.socialcloud.uikit.community.compose.user.profile.AmityUserProfilePageActivity
import com.elvivik.socialcloud.uikit.community.compose.socialhome.AmitySocialHomePageActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The social pages on the backend stand-in's seed data, as Ben. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
class SocialPagesTest {

    @get:Rule
    val backend = LoggedInBackend("ben")

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theHomePageShowsTheFeedWithItsAuthorsAndLikes() {
        val page = PageUnderTest(AmitySocialHomePageActivity::class.java, Intent(context, AmitySocialHomePageActivity::class.java))
        page.waitForText("Finished the roof on the Alfama job today.")
        val texts = page.texts()
        assertTrue(texts.containsAll(listOf("Lisbon Chapter", "Growth Club", "Ben Okafor", "Ana Silva", "Join our spring networking evening.")))
        page.screenshot("social-home")
        page.close()
    }

    @Test
    fun theUserPageShowsTheProfileAndFollows() {
        val page = PageUnderTest(AmityUserProfilePageActivity::class.java, AmityUserProfilePageActivity.newIntent(context, "chloe"))
        page.waitForText("Chloe Martin")
        assertTrue(page.texts().contains("Florist"))
        page.waitForText("0 User profile follower")
        page.screenshot("user-profile")
        page.tap("User follow")
        page.waitForText("Unfollow")
        page.waitForText("1 User profile follower")
        page.close()
    }
}
