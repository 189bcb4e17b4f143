/*
 * Drives the chat home, conversation and group chat pages through Robolectric against the seeded
 * backend, logged in through the LoggedInBackend rule. Each test checks both what a page shows and
 * what the backend stores. PageUnderTest opens each activity and reads the texts of its Compose
 * semantics tree. changedMessages records the message payloads the backend reports from the moment
 * it is called. An activity that a page starts is taken from the Robolectric shadow and reopened
 * as its own PageUnderTest. Frames are paused before every test, so the main looper moves only
 * when a helper idles it.
 */
package com.elvivik.socialcloud.uikit.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.elvivik.socialcloud.uikit.chat.compose.R
import com.elvivik.socialcloud.uikit.chat.compose.conversation.AmityChatPageActivity
import com.elvivik.socialcloud.uikit.chat.compose.create.AmityChannelCreateConversationPageActivity
import com.elvivik.socialcloud.uikit.chat.compose.group.AmityGroupChatPageActivity
import com.elvivik.socialcloud.uikit.chat.compose.home.AmityChatHomePage
import com.google.gson.JsonObject
import com.welvodex.socialbackend.ChatArea
import com.welvodex.socialbackend.int
import com.welvodex.socialbackend.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.CopyOnWriteArrayList

/** The chat pages on the backend stand-in's seed data, as Ana (in "Ana & Ben" and the Lisbon chapter's channel). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class ChatPagesTest {

    /**
     * As a rule, the backend is started and the user logged in before each test, then logged out
     * and stopped after it.
     */
    @get:Rule
    val backend = LoggedInBackend("ana")

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read sees the channels created during the test.
     */
    private val channels get() = backend.backend.area<ChatArea>().channels

    /**
     * Frames come on the main looper's clock: a popup asks for one every frame (to follow its
     * anchor), which with frames given at once would never let the looper go idle.
     */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    private fun string(id: Int) = context.getString(id)

    /** The messages the backend stores or changes from now on. */
    private fun changedMessages() = CopyOnWriteArrayList<JsonObject>().also { changed ->
        backend.backend.listeners.add { kind, payload -> if (kind == "message") changed.add(payload) }
    }

    @Test
    fun theChatHomeListsTheChannelsAndCreatesAConversation() {
        // The home page needs a plain host activity, because it is only a composable.
        val home = PageUnderTest(ChatHomeHost::class.java, Intent(context, ChatHomeHost::class.java))
        home.waitForText("Ana & Ben")
        // the latest activity first (the SDK's channel gives no last message yet)
        val texts = home.texts()
        // The group channel's index must be non-negative and smaller than the conversation's, so
        // the list is ordered by latest activity.
        assertTrue(texts.indexOf("Lisbon chapter") in 0 until texts.indexOf("Ana & Ben"))
        assertTrue(texts.containsAll(listOf("3 Mar, 18:20", "2 Mar, 10:05", "Great, see you at the meeting.")))
        home.screenshot("chat-home")

        // Opens the create menu and picks the create-chat option; the started create page is taken
        // from the shadow before the home page is closed.
        home.tap(string(R.string.amity_chat_create_conversation_title))
        home.tap(context.getString(com.elvivik.socialcloud.uikit.common.compose.R.string.chat_messagelist_compose_popover_option_create_chat))
        val started = shadowOf(home.activity).nextStartedActivity
        home.close()
        val create = PageUnderTest(AmityChannelCreateConversationPageActivity::class.java, started)
        create.waitForText(string(R.string.amity_chat_create_conversation_title))
        // A partial name starts a user search, and the full name appears only once results arrive.
        create.type("Chloe")
        create.waitForText("Chloe Martin")
        create.tap("Chloe Martin")
        // Picking a user creates the channel and finishes the create page.
        create.waitFor("the conversation to open") { create.activity.isFinishing }

        val created = channels.values.last()
        assertEquals("conversation", created.str("type"))
        assertEquals(2, created.int("memberCount"))
        val chat = shadowOf(create.activity).nextStartedActivity
        assertEquals(AmityChatPageActivity::class.java.name, chat.component?.className)
        // Comparing the extras' string forms checks that the chat page got exactly what newIntent
        // builds for the new channel id.
        assertEquals(AmityChatPageActivity.newIntent(context, created.str("channelId")!!).extras.toString(), chat.extras.toString())
        create.close()
    }

    @Test
    fun theConversationShowsItsMessagesAndSendsOne() {
        // Started before the page opens, so that the send below is recorded.
        val sent = changedMessages()
        val page = PageUnderTest(AmityChatPageActivity::class.java, AmityChatPageActivity.newIntent(context, "ana-ben"))
        page.waitForText("Great, see you at the meeting.")
        val texts = page.texts()
        assertTrue(texts.containsAll(listOf("Ana & Ben", "Ben Okafor", "Yes, I will bring two visitors.", "2 Mar, 10:02")))
        page.screenshot("chat-conversation")

        page.type("See you on Tuesday")
        // The keyboard's action key sends the typed message.
        page.pressImeAction()
        page.waitFor("the backend to store the message") { sent.any { it.getAsJsonObject("data").str("text") == "See you on Tuesday" } }
        // Waits first for the backend to hold the message, then for the page to list it exactly
        // once.
        page.waitFor("the message to show") { page.texts().count { it == "See you on Tuesday" } == 1 }
        assertEquals("ana", sent.last().str("creatorId"))

        // This text is expected to be refused, so the page must show its failed-to-send string.
        page.type("A crypto giveaway for all")
        page.pressImeAction()
        page.waitForText(string(R.string.amity_chat_message_failed_to_send))
        page.close()
    }

    @Test
    fun theGroupChatShowsItsMembersMessagesAndReportsOne() {
        // Records message changes, where the report shows up as flagCount.
        val flagged = changedMessages()
        val page = PageUnderTest(AmityGroupChatPageActivity::class.java, AmityGroupChatPageActivity.newIntent(context, "lisbon-chapter"))
        page.waitForText("Flowers for the visitors' table are ordered.")
        assertTrue(page.texts().containsAll(listOf("Lisbon chapter", "Declan Byrne", "Chloe Martin", "Ana Silva")))
        page.screenshot("chat-group")

        // The long press opens the message's options, among them report.
        page.longPress("Flowers for the visitors' table are ordered.")
        page.tap(string(R.string.amity_chat_option_report))
        page.waitForText(string(R.string.amity_chat_report_submit))
        // the report sheet's field, after the page's own
        page.type("Off topic", 1)
        // 9/300: the counter counts the nine characters of "Off topic" against the field's limit.
        assertTrue(page.texts().contains("9/300"))
        page.tap(string(R.string.amity_chat_report_submit))
        // The backend must report message m-li-3 with a flag count of exactly 1.
        page.waitFor("the backend to flag the message") { flagged.any { it.str("messageId") == "m-li-3" && it.int("flagCount") == 1 } }
        page.close()
    }
}

/** Hosts the chat home page as the app's chat tab (AmitySocialChatHomeActivity) does. */
class ChatHomeHost : ComponentActivity() {
    /**
     * Sets the chat home page as the activity's only Compose content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AmityChatHomePage() }
    }
}
