package com.welvodex

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSInstance
import com.facebook.react.bridge.ModuleHolder
import com.facebook.react.bridge.NativeArrayInterface
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.welvodex.jvm.JvmReactContext
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device and the JavaScript side around the app under Robolectric, for the start (app/) and
 * the tests: launches the manifest's launcher activity (MainApplication is the manifest's
 * application), calls the native modules' @ReactMethods through React Native's JavaModuleWrapper
 * as the JS side does, records each promise's outcome and each event sent to JS, and drives each
 * activity the app starts (created, resumed, laid out, waited on until its content settles),
 * stacked as Android stacks them. [out] receives a line for each thing that happens.
 */
class AppHost(private val out: (String) -> Unit = {}) {

    /** A page that was shown: its activity and the texts its Compose content showed. */
    class Page(val activity: Activity, val texts: List<String>)

    val app: Application = RuntimeEnvironment.getApplication()
    val events: MutableList<String> = CopyOnWriteArrayList()
    val pages: MutableList<Page> = CopyOnWriteArrayList()

    /** The notifications the app posted, in order. */
    val posted = mutableListOf<Notification>()
    val stack = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    var snapshots: File? = null
    private val wrappers = mutableMapOf<String, Any>()
    private val outcomes = ConcurrentHashMap<Int, String>()
    private var callId = 0
    private var shown = 0
    private val wrapperClass = Class.forName("com.facebook.react.bridge.JavaModuleWrapper")

    init {
        Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)
        JvmReactContext.jsSide = JvmReactContext.JsSide { _, method, args ->
            if (method == "emit") {
                val data = args.getOrNull(1)
                val line = "event ${args[0]} ${if (data is ReadableMap) JSONObject(data.toHashMap()) else JSONObject.wrap(data)}"
                events.add(line)
                out(line)
            }
        }
    }

    val reactContext: ReactContext
        get() = (app as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext!!

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Starts the app as the launcher does, from the manifest's launcher activity. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        drive(intent)
        return top!!
    }

    /**
     * Calls [module].[method] with [args] as the JS side does, on React Native's native modules
     * thread, and runs the device until its promise settles; returns "resolve ..." or
     * "reject CODE: message".
     */
    fun call(module: String, method: String, args: List<Any?>, timeoutMs: Long = 30_000): String? {
        val wrapper = wrappers.getOrPut(module) {
            val native = reactContext.getNativeModule(module) ?: error("no native module $module")
            val js = object : JSInstance {
                override fun invokeCallback(callbackID: Int, arguments: NativeArrayInterface) {
                    val values = (arguments as ReadableArray).toArrayList()
                    outcomes[callbackID / 2] = if (callbackID % 2 == 0) {
                        "resolve ${JSONObject.wrap(values.firstOrNull())}"
                    } else {
                        val error = values[0] as Map<*, *>
                        "reject ${error["code"]}: ${error["message"]}"
                    }
                }
            }
            wrapperClass.constructors[0].apply { isAccessible = true }.newInstance(js, ModuleHolder(native))
        }
        @Suppress("UNCHECKED_CAST")
        val descriptors = wrapperClass.getMethod("getMethodDescriptors").apply { isAccessible = true }
            .invoke(wrapper) as List<Any>
        val index = descriptors.indexOfFirst { field(it, "name") == method }
        require(index >= 0) { "no method $module.$method" }
        val jsArgs = args.toMutableList()
        val id = ++callId
        val promise = field(descriptors[index], "type") == "promise"
        if (promise) {
            jsArgs.add(2.0 * id)
            jsArgs.add(2.0 * id + 1)
        }
        val array = Arguments.makeNativeArray(jsArgs)
        val invoke = wrapperClass.getMethod("invoke", Int::class.java, ReadableNativeArray::class.java)
            .apply { isAccessible = true }
        reactContext.runOnNativeModulesQueueThread {
            try {
                invoke.invoke(wrapper, index, array)
            } catch (e: Exception) {
                outcomes[id] = "error ${e.cause ?: e}"
            }
        }
        val deadline = System.currentTimeMillis() + timeoutMs
        while (outcomes[id] == null && System.currentTimeMillis() < deadline) run(50)
        run(300)
        val outcome = outcomes.remove(id) ?: if (promise) "(promise not settled)" else null
        outcome?.let(out)
        return outcome
    }

    /** Runs the main looper for [ms] (the app's clock and the wall clock), driving started activities. */
    fun run(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
            // Robolectric hands the started intents back newest first; Android starts them in order.
            generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach(::drive)
            stack.toList().filter { it.get().isFinishing }.forEach { close(it) }
        } while (System.currentTimeMillis() < end)
    }

    /** Starts the activity [intent] names as Android would: on top, or into MainActivity (single task). */
    fun drive(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val existing = stack.indexOfFirst { it.get() is MainActivity }
        if (type == MainActivity::class.java && existing >= 0) {
            // singleTask: the activities above it are closed and it gets the intent.
            while (stack.size > existing + 1) close(stack.last(), resumeBelow = false)
            val main = stack.last()
            main.newIntent(intent)
            resume(main)
            run(200)
            return
        }
        stack.lastOrNull()?.let { if (it !in stopped) it.pause() }
        val controller = Robolectric.buildActivity(type, intent)
        stack.add(controller)
        controller.setup()
        stack.getOrNull(stack.size - 2)?.let { if (stopped.add(it)) it.stop() }
        if (controller.get().isFinishing) {
            out("page ${type.simpleName} finished at once")
            close(controller)
            return
        }
        if (type != MainActivity::class.java) show(controller.get())
    }

    /** Waits until the page's texts settle, then records them and writes a picture of its window. */
    private fun show(activity: Activity) {
        var texts = texts(activity)
        var stableSince = System.currentTimeMillis()
        val deadline = stableSince + 12_000
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - stableSince < 1_500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
            val now = texts(activity)
            if (now != texts) {
                texts = now
                stableSince = System.currentTimeMillis()
            }
        }
        pages.add(Page(activity, texts))
        out("page ${activity.javaClass.simpleName} ${activity.intent.extras?.let(::describe).orEmpty()}")
        texts.forEach { out("  | $it") }
        snapshots?.let { dir ->
            val file = File(dir, "page-%02d-%s.png".format(++shown, activity.javaClass.simpleName))
            snapshot(activity, file)
            out("  picture $file")
        }
    }

    /**
     * Runs the device until an activity of [type] is on the stack and shows [text] (any text when
     * null), for up to [timeoutMs]; returns whether it did.
     */
    fun shows(type: Class<out Activity>, text: String? = null, timeoutMs: Long = 30_000): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            val activity = stack.lastOrNull { type.isInstance(it.get()) }?.get()
            if (activity != null && (text == null || text in texts(activity))) return true
            run(100)
        }
        return false
    }

    /** The texts and descriptions that the activity shows (its Compose content and other views), in order. */
    fun texts(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { found.add(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { found.add(it.text) }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { found.add("[$it]") }
            node.children.forEach(::walk)
        }
        fun views(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            else if (view.isShown) {
                (view as? TextView)?.text?.let { found.add(it.toString()) }
                view.contentDescription?.let { found.add("[$it]") }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { views(view.getChildAt(it)) }
        }
        views(activity.window.decorView)
        return found.filter { it.isNotBlank() }
    }

    fun snapshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The user presses back on the top activity. */
    fun back() {
        val activity = top ?: return
        if (activity is ComponentActivity) activity.onBackPressedDispatcher.onBackPressed() else activity.finish()
        run(300)
    }

    /** The user goes back until the app's own screen (MainActivity) is on top. */
    fun backToApp() {
        repeat(10) { if (top != null && top !is MainActivity) back() }
    }

    /** The user leaves the app: the top activity is paused and stopped. */
    fun home() {
        stack.lastOrNull()?.let { if (stopped.add(it)) it.pause().stop() }
        run(100)
    }

    /** The system reclaims the top activity while the app is in the background (it is destroyed, not finished). */
    fun reclaim() {
        val controller = stack.removeLastOrNull() ?: return
        out("reclaimed ${controller.get().javaClass.simpleName}")
        if (stopped.remove(controller)) controller.destroy() else controller.pause().stop().destroy()
        run(100)
    }

    /** The user returns to the app: its top activity restarts and resumes. */
    fun open() {
        stack.lastOrNull()?.let(::resume)
        run(500)
    }

    private fun resume(controller: ActivityController<out Activity>) {
        if (stopped.remove(controller)) controller.restart().resume()
    }

    /** The app's task ends: every activity is finished and destroyed (the process stays). */
    fun closeApp() {
        while (stack.isNotEmpty()) close(stack.last(), resumeBelow = false)
        run(100)
    }

    /** Firebase hands the messaging service a message with [extras], or a new token. */
    fun push(extras: Map<String, String>) = withService { service ->
        val before = notifications().toSet()
        service.handleIntent(Intent("com.google.firebase.MESSAGING_EVENT").apply { extras.forEach { (k, v) -> putExtra(k, v) } })
        (notifications() - before).forEach { notification ->
            posted.add(notification)
            val shown = notification.extras
            out("notification \"${shown.getCharSequence("android.title")}\" \"${shown.getCharSequence("android.text")}\" channel ${notification.channelId}")
        }
    }

    fun newToken(token: String) = withService { it.onNewToken(token) }.also { run(500) }

    /** The user taps the latest notification: its PendingIntent is sent. */
    fun tap() {
        val latest = posted.lastOrNull() ?: error("no notification posted")
        out("tap \"${latest.extras.getCharSequence("android.title")}\"")
        latest.contentIntent.send()
        run(3_000)
    }

    fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun withService(block: (BNIFirebaseMessagingService) -> Unit) {
        val controller = Robolectric.buildService(BNIFirebaseMessagingService::class.java).create()
        block(controller.get())
        controller.destroy()
    }

    private fun close(controller: ActivityController<out Activity>, resumeBelow: Boolean = true) {
        val index = stack.indexOf(controller)
        if (index < 0) return
        stack.removeAt(index)
        val activity = controller.get()
        if (!activity.isFinishing) activity.finish()
        if (stopped.remove(controller)) controller.destroy() else controller.pause().stop().destroy()
        if (resumeBelow && index == stack.size) stack.lastOrNull()?.let(::resume)
    }

    private fun describe(extras: Bundle): String =
        extras.keySet().sorted().joinToString(" ") { "$it=${extras.get(it)}" }

    private fun field(descriptor: Any, name: String): Any? =
        descriptor.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(descriptor)
}
