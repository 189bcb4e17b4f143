/*
 * Drives, through Robolectric against the seeded backend, the pages reached from an event's
 * discussion sheet and from a room post, logged in through the LoggedInBackend rule.
 * fromTheEventSheet opens the event page, taps the community and an action, and returns the intent
 * that page started. post then drives the composer opened with that intent and checks its result.
 * Room and room-post setup can also go straight through the SDK's use cases, without the UI. Each
 * test checks afterwards what the backend's post, live and file areas hold, and the player test
 * also reads the watch_session table of the local database. After every test the main looper is
 * idled, so frames asked for by closed pages don't run in the next one.
 */
package com.elvivik.socialcloud.uikit.pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.social.domain.post.create.RoomPostCreateUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.CreateRoomUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.GetBroadcasterDataUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.StopRoomUseCase
import com.elvivik.socialcloud.uikit.community.compose.R
import com.elvivik.socialcloud.uikit.community.compose.clip.draft.AmityDraftClipPageActivity
import com.elvivik.socialcloud.uikit.community.compose.event.detail.AmityEventDetailPageActivity
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.create.AmityCreateRoomPageActivity
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.view.AmityRoomPlayerPageActivity
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostComposerPageActivity
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostTargetType
import com.elvivik.socialcloud.uikit.community.compose.post.detail.AmityPostDetailPageActivity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.welvodex.socialbackend.FileArea
import com.welvodex.socialbackend.LiveArea
import com.welvodex.socialbackend.PostArea
import com.welvodex.socialbackend.str
import com.welvodex.socialbackend.strings
import java.io.File
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The pages that the event detail page's discussion sheet and a room post open, on the backend
 * stand-in, as Ana (a moderator of the Lisbon Chapter, whose event is "Spring networking evening"):
 * the post composer, the draft clip page, the room player and the create-room page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp")
class LiveRoomAndComposerPagesTest {

    /**
     * As a rule, the backend is started and the user logged in before each test, then logged out
     * and stopped after it.
     */
    @get:Rule
    val backend = LoggedInBackend("ana")

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each read sees what the backend holds at that moment.
     */
    private val posts get() = backend.backend.area<PostArea>().posts
    private val rooms get() = backend.backend.area<LiveArea>().rooms

    /** Lets the frames the closed pages asked for run, so that none is left pending for the next test. */
    @After
    fun drainFrames() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun string(id: Int) = context.getString(id)

    /** Opens the event's discussion sheet and taps [action]; gives the page it starts. */
    private fun fromTheEventSheet(action: Int): Intent {
        // the member comes to the event from its community, which is then in the local store
        AmitySocialClient.newCommunityRepository().getCommunity("com-lisbon").blockingFirst()
        // Waits for the community name before tapping it; the tapped action then starts the page
        // whose intent this helper returns.
        val event = PageUnderTest(AmityEventDetailPageActivity::class.java, AmityEventDetailPageActivity.newIntent(context, "event-spring"))
        event.waitForText("Lisbon Chapter")
        event.tap("Lisbon Chapter")
        event.tap(string(action))
        // The started intent is read from the shadow before the event page is closed.
        val started = shadowOf(event.activity).nextStartedActivity
        event.close()
        return started
    }

    /** Types [text] in the composer, posts it, and checks that the page closes with RESULT_OK. */
    private fun post(intent: Intent, text: String) {
        // Fails at once if the action started a page other than the composer.
        assertEquals(AmityPostComposerPageActivity::class.java.name, intent.component?.className)
        val composer = PageUnderTest(AmityPostComposerPageActivity::class.java, intent)
        composer.type(text)
        composer.tap(string(R.string.amity_social_button_post_composer_create_button))
        // Posting finishes the composer; waitFor keeps idling the looper until the activity is
        // finishing.
        composer.waitFor("the composer to close") { composer.activity.isFinishing }
        // The result code is read from the shadow, which keeps it after the activity has finished.
        assertEquals(Activity.RESULT_OK, shadowOf(composer.activity).resultCode)
        composer.close()
    }

    @Test
    fun aPostFromTheEventDiscussionSheetLandsInTheEventsCommunity() {
        post(fromTheEventSheet(R.string.amity_social_button_social_home_create_post_button), "Who is coming by bike?")

        // The post must target the event's community, com-lisbon, not the user's own feed.
        val created = posts.values.last()
        assertEquals("community", created.str("targetType"))
        assertEquals("com-lisbon", created.str("targetId"))
        assertEquals("Who is coming by bike?", created.getAsJsonObject("data").str("text"))
    }

    @Test
    fun aClipUploadedOnTheDraftPageIsPostedWithItsCaption() {
        // A 2048-byte file of repeating byte values, not playable video; the test only follows its
        // upload and the posts it leads to.
        val clip = File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val draft = PageUnderTest(
            AmityDraftClipPageActivity::class.java,
            AmityDraftClipPageActivity.newIntent(context, "com-lisbon", AmityPostTargetType.COMMUNITY, Uri.fromFile(clip)),
        )
        // Waits for the Next button, then opens the composer that the draft page starts.
        draft.waitForText(string(R.string.amity_social_button_next))
        draft.screenshot("draft-clip")
        draft.tap(string(R.string.amity_social_button_next))
        post(shadowOf(draft.activity).nextStartedActivity, "Sunrise ride")

        val created = posts.values.last()
        assertEquals("Sunrise ride", created.getAsJsonObject("data").str("text"))
        // single() fails unless the caption post has exactly one child; that child must be a clip
        // post whose fileId names a stored file of type clip.
        val child = posts.getValue(created.strings("children").single())
        assertEquals("clip", child.str("dataType"))
        val file = backend.backend.area<FileArea>().file(child.getAsJsonObject("data").str("fileId"))
        assertEquals("clip", file?.str("type"))
        draft.close()
    }

    @Test
    fun watchingALiveRoomRecordsAWatchSessionAndShowsItsRecordedUrlsOnceItHasEnded() {
        // Creates the room and its room post through the SDK's use cases, without the UI, so the
        // test starts at the post's detail page.
        val room = CreateRoomUseCase().execute("Morning coffee", "Ten minutes", null, null, true, null, emptyList()).blockingGet()
        val roomPost = RoomPostCreateUseCase().execute(
            targetType = "community", targetId = "com-lisbon", roomId = room.getRoomId(), text = "Join us",
            title = "Morning coffee", metadata = null, mentionUserIds = null, hashtags = null, productTags = null, pinnedProductId = null,
        ).blockingGet()
        GetBroadcasterDataUseCase().execute(room.getRoomId()).blockingGet()

        // the room post's page shows the room; a tap opens the player
        val detail = PageUnderTest(AmityPostDetailPageActivity::class.java, AmityPostDetailPageActivity.newIntent(context, roomPost.postId))
        detail.waitForText("Morning coffee")
        // Join live starts the player page, whose intent is taken from the shadow before the
        // detail page closes.
        detail.tap(string(R.string.amity_social_status_join_live))
        val opened = shadowOf(detail.activity).nextStartedActivity
        assertEquals(AmityRoomPlayerPageActivity::class.java.name, opened.component?.className)
        detail.close()

        val player = PageUnderTest(AmityRoomPlayerPageActivity::class.java, opened)
        player.waitForText(string(R.string.amity_social_status_live))
        // the session's row: start, and the end it was last updated to (the seconds count while the
        // live player plays, which this build's player can't for an HLS URL)
        fun session() = UserDatabase.get().query(
            "SELECT startTime, endTime FROM watch_session WHERE roomId = ?", arrayOf(room.getRoomId())
        ).use { if (it.moveToFirst()) it.getString(0) to it.getString(1) else null }
        // Polls session(), which gives the room's first watch_session row as a start and end pair,
        // or null before a row exists, until that row has an end time.
        player.waitFor("the watch session to be recorded") {
            // the session is updated each second of the page's clock
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            session()?.second != null
        }
        player.screenshot("room-player-live")

        // Stopping the room makes the player show its recording, whose URL is built from the room
        // id.
        StopRoomUseCase().execute(room.getRoomId()).blockingAwait(10, TimeUnit.SECONDS)
        player.waitForText("recordings/${room.getRoomId()}.m3u8")
        player.screenshot("room-player-recorded")
        // The row is read again after the stop.
        val (start, end) = session()!!
        // The end may equal the start but must not come before it.
        assertTrue(!DateTime.parse(end).isBefore(DateTime.parse(start)))
        player.close()
    }

    @Test
    fun aRoomCreatedFromTheEventSheetGoesLiveWithItsPostAndEnds() {
        // The live-stream action of the event sheet must start the create-room page.
        val intent = fromTheEventSheet(R.string.amity_social_status_live_stream)
        assertEquals(AmityCreateRoomPageActivity::class.java.name, intent.component?.className)
        val page = PageUnderTest(AmityCreateRoomPageActivity::class.java, intent)
        // The title goes into the first text field in layout order.
        page.type("Tuesday huddle")
        page.tap(string(R.string.amity_social_status_go_live))
        // The end-live button appears only once the room is live.
        page.waitForText(string(R.string.amity_social_status_livestream_end_live))
        page.screenshot("create-room-live")

        // The last record in each of the backend's maps is taken as the one just created.
        val room = rooms.values.last()
        assertEquals("Tuesday huddle", room.str("title"))
        assertEquals("live", room.str("status"))
        val roomPost = posts.values.last()
        assertEquals("com-lisbon", roomPost.str("targetId"))
        // The room post links to the room through the roomId in its data.
        assertEquals(room.str("roomId"), roomPost.getAsJsonObject("data").str("roomId"))

        // End live asks for confirmation; confirming ends the room and closes the page.
        page.tap(string(R.string.amity_social_status_livestream_end_live))
        page.tap(string(R.string.amity_social_modal_create_livestream_end_livestream_dialog_confirm_text))
        page.waitFor("the page to close") { page.activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page.activity).resultCode)
        // The status is read again on the room record fetched above.
        assertEquals("ended", room.str("status"))
        page.close()
    }
}
