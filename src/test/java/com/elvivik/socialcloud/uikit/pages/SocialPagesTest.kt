/*
 * Drives each social page under Robolectric as a signed-in user. Each test class builds one page's
 * activity from an Intent through PageUnderTest, waits for texts from the seed data, taps or
 * types, waits for the change to show, saves a screenshot and closes the page. SocialPageTest
 * gives every subclass the Robolectric runner, native graphics and a 400×1000 dp screen. It also
 * registers LoggedInBackend as a JUnit rule with the user id that the subclass passes in. Each
 * texts() check comes after a wait, so the check reads content that has already appeared rather
 * than the first empty frame.
 */
package com.elvivik.socialcloud.uikit.pages

import android.content.Context
import android.content.Intent
import com.elvivik.socialcloud.uikit.community.compose.user.profile.AmityUserProfilePageActivity
import com.elvivik.socialcloud.uikit.community.compose.post.detail.AmityPostDetailPageActivity
import com.elvivik.socialcloud.uikit.community.compose.event.detail.AmityEventDetailPageActivity
import com.elvivik.socialcloud.uikit.community.compose.community.profile.AmityCommunityProfilePageActivity
import com.elvivik.socialcloud.uikit.community.compose.story.view.AmityViewStoryPageActivity
import com.elvivik.socialcloud.uikit.community.compose.story.view.AmityViewStoryPageType
import com.elvivik.socialcloud.uikit.community.compose.socialhome.AmitySocialHomePageActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A getter, not a stored value, so each use fetches the application Robolectric set up for the
 * current test instead of one captured earlier.
 */
private val context: Context get() = RuntimeEnvironment.getApplication()

/**
 * A social page on the backend stand-in's seed data, as [userId]: a class a page, so that each
 * runs in a JVM of its own (a page's live objects didn't always load in the second page test of
 * one JVM).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
abstract class SocialPageTest(userId: String) {

    // The get: target puts @Rule on the property's public getter, which is where JUnit looks for
    // it. userId is not kept and only configures the rule.
    @get:Rule
    val backend = LoggedInBackend(userId)
}

class SocialHomePageTest : SocialPageTest("ben") {

    @Test
    fun theHomePageShowsTheFeedWithItsAuthorsAndLikes() {
        val page = PageUnderTest(AmitySocialHomePageActivity::class.java, Intent(context, AmitySocialHomePageActivity::class.java))
        // Waiting on the post text first means the feed has loaded before the list of texts is
        // read.
        page.waitForText("Finished the roof on the Alfama job today.")
        val texts = page.texts()
        assertTrue(texts.containsAll(listOf("Lisbon Chapter", "Growth Club", "Ben Okafor", "Ana Silva", "Join our spring networking evening.")))
        page.tap("Like")
        // The like count is the text right after the post's text in texts() order, so the check
        // rises from the seeded count to "2 Like". If the post text were missing, indexOf gives -1
        // and the first text on the page is checked instead.
        page.waitFor("the like counted") { page.texts().let { it[it.indexOf("Finished the roof on the Alfama job today.") + 1] } == "2 Like" }
        page.screenshot("social-home")
        page.close()
    }
}

class UserProfilePageTest : SocialPageTest("ben") {

    @Test
    fun theUserPageShowsTheProfileAndFollows() {
        // Opens another user's profile by id, not the signed-in user's own.
        val page = PageUnderTest(AmityUserProfilePageActivity::class.java, AmityUserProfilePageActivity.newIntent(context, "chloe"))
        page.waitForText("Chloe Martin")
        assertTrue(page.texts().contains("Florist"))
        page.waitForText("0 User profile follower")
        page.screenshot("user-profile")
        // Following swaps the button text to "Unfollow" and moves the follower count from 0 to 1.
        // Both are waited on, since they may update at different times.
        page.tap("User follow")
        page.waitForText("Unfollow")
        page.waitForText("1 User profile follower")
        page.close()
    }
}

class PostDetailPageTest : SocialPageTest("ben") {

    @Test
    fun thePostPageShowsTheCommentsAndReplies() {
        val page = PageUnderTest(AmityPostDetailPageActivity::class.java, AmityPostDetailPageActivity.newIntent(context, "post-welcome", null))
        page.waitForText("Welcome Ben!")
        assertTrue(page.texts().containsAll(listOf("Welcome to the Lisbon chapter! Introduce yourself below.",
            "Hello everyone, Ben from Okafor Builders.", "Chloe here, florist in Alfama.")))
        // Reply puts the composer into reply mode for the comment's author. The typed text is then
        // sent with the keyboard's action and shows up in the thread.
        page.tap("Reply")
        page.waitForText("Replying to Chloe Martin")
        page.type("Thanks Chloe, see you there")
        page.pressImeAction()
        page.waitForText("Thanks Chloe, see you there")
        page.screenshot("post-detail")
        page.close()
    }
}

/**
 * This class signs in with a different user id from the other classes.
 */
class EventDetailPageTest : SocialPageTest("declan") {

    @Test
    fun theEventPageShowsTheEventAndTakesTheRsvp() {
        val page = PageUnderTest(AmityEventDetailPageActivity::class.java, AmityEventDetailPageActivity.newIntent(context, "event-spring"))
        page.waitForText("Drinks and introductions by the river.")
        assertTrue(page.texts().containsAll(listOf("Spring networking evening", "Location: Cais do Sodré, Lisbon", "Hosted by Ana Silva", "1 Attendees")))
        page.tap("Going")
        // The RSVP raises the attendee count from the seeded 1 to 2.
        page.waitForText("2 Attendees")
        page.screenshot("event-detail")
        page.close()
    }
}

class CommunityProfilePageTest : SocialPageTest("ben") {

    @Test
    fun theCommunityPageShowsTheCommunityAndJoins() {
        val page = PageUnderTest(AmityCommunityProfilePageActivity::class.java, AmityCommunityProfilePageActivity.newIntent(context, "com-cycling"))
        page.waitForText("Rides around town on Saturdays.")
        assertTrue(page.texts().containsAll(listOf("Weekend Cycling", "Hobbies", "1 Members")))
        page.tap("Join group")
        // "Leave community" appearing shows the join took effect. The member count is checked
        // afterwards, moving from 1 to 2.
        page.waitForText("Leave community")
        page.screenshot("community-profile")
        page.waitForText("2 Members")
        page.close()
    }
}

class StoryPageTest : SocialPageTest("ben") {

    @Test
    fun theStoryPageShowsTheStoriesOneAtATime() {
        val page = PageUnderTest(AmityViewStoryPageActivity::class.java,
            AmityViewStoryPageActivity.newIntent(context, AmityViewStoryPageType.CommunityFeed("com-lisbon")))
        // "1/2" marks the first of the community's two stories.
        page.waitForText("1/2 Ana Silva")
        page.screenshot("story")
        page.tap("Next")
        page.waitForText("2/2 Ben Okafor")
        // Next on the last story ends the page, so the activity is finishing instead of showing a
        // third story.
        page.tap("Next")
        assertTrue(page.activity.isFinishing)
        page.close()
    }
}
