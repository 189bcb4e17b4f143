package com.elvivik.socialcloud.uikit.pages

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.welvodex.socialbackend.SocialBackend
import com.welvodex.socialplus.AmityLocalizationBridge
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The social backend stand-in on loopback with its seed data, and the SDK set up for it and logged
 * in as [userId]: what a page of the UI kit shows comes from here.
 */
class LoggedInBackend(private val userId: String) : ExternalResource() {

    lateinit var backend: SocialBackend

    override fun before() {
        backend = SocialBackend(API_KEY).start()
        System.setProperty("socialcloud.endpoint.http", backend.url)
        System.setProperty("socialcloud.endpoint.upload", backend.url)
        System.setProperty("socialcloud.endpoint.mqtt", "127.0.0.1")
        Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)
        // the app hands its context to the UI kit's strings at start
        AmityLocalizationBridge.initialize(RuntimeEnvironment.getApplication())
        AmityCoreClient.setup(API_KEY, AmityEndpoint.SG).blockingAwait(10, TimeUnit.SECONDS)
        AmityCoreClient.login(userId, null).build().submit().blockingAwait(10, TimeUnit.SECONDS)
    }

    override fun after() {
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)
        AmityCoreClient.observeSessionState().filter { it == SessionState.NotLoggedIn }.blockingFirst()
        backend.stop()
        listOf("http", "upload", "mqtt").forEach { System.clearProperty("socialcloud.endpoint.$it") }
    }

    private companion object {
        const val API_KEY = "page-test-key"
    }
}

/**
 * An activity of a page, started with [intent] and resumed, looked at through its Compose
 * semantics tree: the texts it shows, taps and typing.
 */
class PageUnderTest<T : Activity>(type: Class<T>, intent: Intent) {

    private val controller: ActivityController<T> = Robolectric.buildActivity(type, intent).setup()
    val activity: T get() = controller.get()

    /** Lets the page work (main looper tasks, and the SDK's background work) until [done] or 30 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // the frames that recompose come on the main looper's clock, which moves only when told
            ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(FRAME_MS)
        }
        fail("Timed out waiting for $what; the page shows ${texts()}")
    }

    fun waitForText(text: String) = waitFor("\"$text\"") { texts().any { it.contains(text) } }

    /** Every text the page shows, in layout order. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Taps the nearest tappable node holding [text], described or labelled by it (itself or an ancestor). */
    fun tap(text: String) {
        generateSequence(node(text)) { it.parent }
            .firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
            ?.action?.invoke() ?: fail("Nothing tappable holds \"$text\"")
        ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
    }

    /** Holds a finger on the node holding [text] for longer than a long press takes. */
    fun longPress(text: String) {
        val at = node(text).boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int) =
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
        touch(MotionEvent.ACTION_DOWN)
        // the press turns long on the real clock, in two waits that each resume on the main looper
        repeat(2) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(ViewConfiguration.getLongPressTimeout().toLong())
        }
        ShadowLooper.idleMainLooper()
        touch(MotionEvent.ACTION_UP)
        ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
    }

    /** Types [text] into the text field at [index] (in layout order). */
    fun type(text: String, index: Int = 0) {
        textFields()[index].config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
    }

    /** Presses the keyboard's action key (send, search, done) in the text field at [index]. */
    fun pressImeAction(index: Int = 0) {
        textFields()[index].config[SemanticsActions.OnImeAction].action?.invoke()
        ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
    }

    /** The first node showing exactly [text], else the first whose text holds it, else one described or labelled by it. */
    private fun node(text: String): SemanticsNode = nodes().let { all ->
        all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: all.firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) ||
                    n.config.getOrNull(SemanticsActions.OnClick)?.label == text
            }
    } ?: fail("No \"$text\" among ${texts()}") as Nothing

    private fun textFields() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Draws the window into target/screenshots/[name].png, to look at. */
    fun screenshot(name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun close() {
        controller.pause().stop().destroy()
        // the frames the closed page asked for run now, so that none is left pending for the next test
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** The nodes of the activity's window and of the windows it opened (popups, menus, sheets). */
    private fun nodes(): List<SemanticsNode> = windowViews().flatMap(::composeRoots)
        .flatMap { root ->
            // rows that a lazy list adds after its first layout are only measured (and in the tree) after a layout pass
            root.measureAndLayoutForTest()
            flatten(root.semanticsOwner.unmergedRootSemanticsNode)
        }

    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return listOf(activity.window.decorView) + views.filter { it !== activity.window.decorView }
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::flatten)

    private companion object {
        const val FRAME_MS = 50L
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
