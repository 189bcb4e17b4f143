/*
 * Drives the whole app under Robolectric against loopback servers: each test gets fresh
 * AppServers, launches the app through AppHost, signs ana in to the app's backend and caches her
 * JWT and token URL in SocialPlusModule, then calls module methods as the JS side would. Module
 * replies come back as strings such as "resolve true" or "reject CODE: message", and the
 * assertions compare them whole. They also check the activity stack, the text a page shows, posted
 * notifications, emitted JS events and the social backend's device list. tearDown returns to the
 * app, unregisters the device and stops both servers.
 */
package com.welvodex

import com.elvivik.socialcloud.uikit.chat.compose.conversation.AmityChatPageActivity
import com.elvivik.socialcloud.uikit.community.compose.community.profile.AmityCommunityProfilePageActivity
import com.elvivik.socialcloud.uikit.community.compose.event.detail.AmityEventDetailPageActivity
import com.elvivik.socialcloud.uikit.community.compose.post.detail.AmityPostDetailPageActivity
import com.elvivik.socialcloud.uikit.community.compose.socialhome.AmitySocialHomePageActivity
import com.elvivik.socialcloud.uikit.community.compose.story.view.AmityViewStoryPageActivity
import com.elvivik.socialcloud.uikit.community.compose.user.profile.AmityUserProfilePageActivity
import android.view.View
import com.welvodex.socialbackend.SessionArea
import com.welvodex.socialplus.AmitySocialChatHomeActivity
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's jobs as it joins them: MainActivity launched from the manifest, SocialPlusModule
 * called as the JS side calls it, BNIFirebaseMessagingService handed pushes, against the two
 * servers' replacements. Native graphics, as the pages are drawn, also gives these tests a
 * Robolectric sandbox of their own, so the app's process-wide state stays with them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialPlusAppTest {

    /**
     * Rebuilt in every setUp, so the only state that outlives a test is what the SDK keeps in the
     * process, which setUp clears with a logout.
     */
    private lateinit var servers: AppServers
    private lateinit var host: AppHost
    private lateinit var ana: AppServers.Member

    @Before
    fun setUp() {
        // A session that another test class left in this sandbox's SDK is ended first.
        runCatching { AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS) }
        // The servers come first because their constructor sets the endpoint and secret properties
        // and starts both backends, which the launch and signIn below depend on.
        servers = AppServers()
        host = AppHost()
        host.launch()
        ana = servers.signIn("ana@example.org", "ana-pass")
        // The cached JWT and token URL let the module fetch a fresh auth token when the one it is
        // handed has expired.
        host.call(MODULE, "cacheBniContext", listOf(ana.jwt, servers.tokenUrl))
    }

    @After
    fun tearDown() {
        // The device is unregistered while the social backend is still running, because
        // unregistering removes the member's device there.
        host.backToApp()
        host.call(MODULE, "unregisterDevice", emptyList())
        servers.stop()
    }

    /**
     * Builds the open* argument list: user id, display name, an empty third field, API key, auth
     * token, an empty map, then the page's own arguments. For example, signedIn("event-spring")
     * gives seven items ending in "event-spring", with ana's fresh token unless another token is
     * passed.
     */
    private fun signedIn(vararg rest: Any?, token: String = ana.authToken) =
        listOf("ana", "Ana Silva", "", AppServers.API_KEY, token, emptyMap<String, String>(), *rest)

    /**
     * Opens ana's session without opening any page, for tests that open pages later with a call
     * that skips the login.
     */
    private fun warm() = assertEquals("resolve true",
        host.call(MODULE, "warmSocialPlusSession", listOf("ana", "Ana Silva", AppServers.API_KEY, ana.authToken, emptyMap<String, String>())))

    @Test
    fun signingInOpensTheSocialHomeWithTheHomeButtonAndRegistersPush() {
        // The map's __locale__ entry carries the member's locale along with the sign-in.
        val args = listOf("ana", "Ana Silva", AppServers.API_KEY, ana.authToken, mapOf("__locale__" to "en_US"))
        assertEquals("resolve true", host.call(MODULE, "registerAndOpenSocialHome", args))

        assertTrue(host.shows(AmitySocialHomePageActivity::class.java, "[Back to BNI Home]"))
        assertEquals("resolve ana", host.call(MODULE, "getCurrentAmityUserId", emptyList()))
        // The backend's device map has user ids as its values, so finding "ana" there shows the
        // push registration reached it.
        assertTrue("ana" in servers.social.area<SessionArea>().devices.values)
    }

    @Test
    fun aMemberTheSocialBackendBannedIsRefused() {
        // The app's backend still issues declan a JWT and an auth token. The refusal comes from
        // the social login, and no page opens over MainActivity.
        servers.social.ban("declan")
        val declan = servers.signIn("declan@example.org", "declan-pass")
        host.call(MODULE, "cacheBniContext", listOf(declan.jwt, servers.tokenUrl))

        val outcome = host.call(MODULE, "registerAndOpenSocialHome",
            listOf("declan", "Declan Byrne", AppServers.API_KEY, declan.authToken, emptyMap<String, String>()))

        assertEquals("reject USER_BANNED: Member is globally banned from Social Plus", outcome)
        assertTrue(host.top is MainActivity)
    }

    @Test
    fun theAuthTokenIsCheckedAndAnExpiredOneRetriedOnceWithAFreshOne() {
        val warm = { token: String ->
            host.call(MODULE, "warmSocialPlusSession", listOf("ana", "Ana Silva", AppServers.API_KEY, token, emptyMap<String, String>()))
        }
        assertEquals("reject MISSING_CREDENTIALS: Social Plus authToken is empty", warm(""))

        // With the cached context emptied, no fresh token can be fetched, so the expired token
        // fails to log in. Once the context is restored, the same expired token is retried with a
        // fresh one and the session is established.
        host.call(MODULE, "cacheBniContext", listOf("", ""))
        assertTrue(warm(ana.expiredAuthToken)!!.startsWith("reject LOGIN_FAILED"))

        host.call(MODULE, "cacheBniContext", listOf(ana.jwt, servers.tokenUrl))
        assertEquals("resolve true", warm(ana.expiredAuthToken))
        assertEquals("resolve Established", host.call(MODULE, "getSessionState", emptyList()))
    }

    @Test
    fun eachOpenShowsItsPageWithTheBackendsData() {
        host.call(MODULE, "openPostDetail", signedIn("post-welcome", "cmt-ben-hello"))
        // The page opens above the social chat home, not directly above MainActivity.
        assertEquals(listOf(MainActivity::class, AmitySocialChatHomeActivity::class, AmityPostDetailPageActivity::class),
            host.stack.map { it.get()::class })
        assertTrue(host.shows(AmityPostDetailPageActivity::class.java, "Reply"))
        // Each page is closed before the next one opens, so every check starts from MainActivity.
        host.backToApp()

        host.call(MODULE, "openEventDetail", signedIn("event-spring"))
        assertTrue(host.shows(AmityEventDetailPageActivity::class.java, "Spring networking evening"))
        host.backToApp()

        host.call(MODULE, "openCommunityProfile", signedIn("com-lisbon"))
        assertTrue(host.shows(AmityCommunityProfilePageActivity::class.java, "Lisbon Chapter"))
        host.backToApp()

        host.call(MODULE, "openStoryViewer", signedIn("com-lisbon"))
        assertTrue(host.shows(AmityViewStoryPageActivity::class.java))
        host.backToApp()

        host.call(MODULE, "openUserProfileInSocial", signedIn("ben"))
        assertTrue(host.shows(AmityUserProfilePageActivity::class.java, "Ben Okafor"))
        host.backToApp()

        // The 1 is the tab and "ana-ben" is the channel, so the chat page opens above the chat
        // home.
        host.call(MODULE, "registerAndOpenSocialChatHome", signedIn(1, "ana-ben"))
        assertTrue(host.shows(AmityChatPageActivity::class.java, "Ana & Ben"))
    }

    @Test
    fun aRecreatedChatHomeDoesNotOpenItsChatAgain() {
        host.call(MODULE, "registerAndOpenSocialChatHome", signedIn(1, "ana-ben"))
        assertTrue(host.shows(AmityChatPageActivity::class.java, "Ana & Ben"))
        host.back()

        // The chat home is recreated after its chat page was closed. host.run then gives any
        // reopening time to happen before the stack is checked.
        host.stack.last().recreate()
        host.run(4_000)

        assertEquals(listOf(MainActivity::class, AmitySocialChatHomeActivity::class), host.stack.map { it.get()::class })
    }

    @Test
    fun syncTranslationsChangesWhatThePagesShow() {
        warm()
        host.call(MODULE, "openSocialHome", emptyList())
        assertTrue(host.shows(AmitySocialHomePageActivity::class.java, "My communities"))
        host.backToApp()

        // The map pairs a __locale__ entry with UI-kit string keys, and the next page opened shows
        // the translated text.
        host.call(MODULE, "syncTranslations", listOf(mapOf("__locale__" to "fr_FR", "amity_social_button_my_communities" to "Mes communautés")))
        host.call(MODULE, "openSocialHome", emptyList())

        assertTrue(host.shows(AmitySocialHomePageActivity::class.java, "Mes communautés"))
    }

    @Test
    fun aLeftToRightLocaleAfterARightToLeftOneTurnsThePagesBack() {
        warm()
        // Arabic turns the app's layout right to left. Switching to en_US afterwards must restore
        // both the default locale and the left-to-right direction.
        host.call(MODULE, "syncTranslations", listOf(mapOf("__locale__" to "ar_SA")))
        host.call(MODULE, "openSocialChatHomeSkipLogin", listOf(0, ""))
        assertTrue(host.shows(AmitySocialChatHomeActivity::class.java))
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.app.resources.configuration.layoutDirection)
        host.backToApp()

        host.call(MODULE, "syncTranslations", listOf(mapOf("__locale__" to "en_US")))
        host.call(MODULE, "openSocialChatHomeSkipLogin", listOf(0, ""))
        assertTrue(host.shows(AmitySocialChatHomeActivity::class.java))

        assertEquals("en", Locale.getDefault().language)
        assertEquals(View.LAYOUT_DIRECTION_LTR, host.app.resources.configuration.layoutDirection)
    }

    @Test
    fun aTappedPushOpensItsPage() {
        warm()
        // A comment push is posted on the social notification channel and a message push on the
        // chat channel, so the posted list holds both channels in that order.
        host.push(mapOf("eventName" to "comment.created", "communityId" to "com-lisbon", "postId" to "post-welcome",
            "commentId" to "cmt-ben-hello", "title" to "Ben commented", "body" to "Hello everyone"))
        host.tap()
        assertTrue(host.shows(AmityPostDetailPageActivity::class.java, "Reply"))
        host.backToApp()

        host.push(mapOf("eventName" to "message.created", "channelId" to "ana-ben", "title" to "Ben", "body" to "Hi"))
        host.tap()
        assertTrue(host.shows(AmityChatPageActivity::class.java, "Ana & Ben"))
        assertEquals(listOf("AMITY_SOCIAL_NOTIFICATION_CHANNEL", "AMITY_CHAT_NOTIFICATION_CHANNEL"), host.posted.map { it.channelId })
    }

    @Test
    fun aTapWithoutASessionIsBufferedForTheJsSide() {
        // With the app closed, the tap has no session to open a page with, so it lands on
        // MainActivity and keeps the payload. The stored payload drops the title and adds type
        // "social". It is handed out once, and a second read gives null.
        host.closeApp()
        host.push(mapOf("eventName" to "post.created", "communityId" to "com-lisbon", "postId" to "post-welcome", "title" to "New post"))
        host.tap()

        assertTrue(host.top is MainActivity)
        assertEquals("resolve {\"eventName\":\"post.created\",\"postId\":\"post-welcome\",\"type\":\"social\",\"communityId\":\"com-lisbon\"}",
            host.call(MODULE, "getPendingAmityNotification", emptyList()))
        assertEquals("resolve null", host.call(MODULE, "getPendingAmityNotification", emptyList()))
    }

    @Test
    fun aSocialPlusNavigationIntentIsEmittedToJs() {
        // An intent with these extras reaches JS as the SocialPlusNavigateToVisitor event with a
        // null payload.
        host.drive(android.content.Intent(host.app, MainActivity::class.java).putExtra("source", "social_plus_nav").putExtra("target", "visitor"))

        assertTrue("event SocialPlusNavigateToVisitor null" in host.events)
    }

    @Test
    fun aSurfaceTheSystemReclaimedIsRestoredOnce() {
        warm()
        host.call(MODULE, "openSocialChatHomeSkipLogin", listOf(1, ""))
        host.run(6_000)
        host.home()
        // After the system reclaims the surface, the open tab and channel can be read back exactly
        // once. Reopening the app then shows MainActivity, not the reclaimed page.
        host.reclaim()

        assertEquals("resolve {\"openTab\":1,\"channelId\":\"\"}", host.call(MODULE, "consumeSocialPlusRestore", emptyList()))
        assertEquals("resolve null", host.call(MODULE, "consumeSocialPlusRestore", emptyList()))
        host.open()
        assertTrue(host.top is MainActivity)
    }

    @Test
    fun loggingOutUnregistersTheDevice() {
        warm()

        // Unregistering ends the session as well as removing ana's device from the social backend.
        assertEquals("resolve true", host.call(MODULE, "unregisterDevice", emptyList()))

        assertEquals("resolve NotLoggedIn", host.call(MODULE, "getSessionState", emptyList()))
        assertTrue("ana" !in servers.social.area<SessionArea>().devices.values)
    }

    companion object {
        const val MODULE = "SocialPlusModule"
    }
}
