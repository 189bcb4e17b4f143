package com.welvodex.socialplus

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.uikit.community.compose.event.detail.AmityEventDetailPageActivity
import com.elvivik.socialcloud.uikit.community.compose.post.detail.AmityPostDetailPageActivity
import com.elvivik.socialcloud.uikit.community.compose.story.view.AmityViewStoryPageActivity
import com.elvivik.socialcloud.uikit.community.compose.story.view.AmityViewStoryPageType
import java.util.Locale

/**
 * Native deep-link entry point into the Amity UIKit4 screens.
 *
 * `tryOpenDirect(...)` returns false (without touching anything) whenever it
 * can't safely open natively, so the caller falls through to the JS path.
 */
object AmityDeepLinkOpener {

    private const val TAG = "AmityDeepLinkOpener"

    /**
     * Opens the screen the push extras point at. Any Throwable from anywhere
     * below results in a clean false return instead of a crash.
     */
    fun tryOpenDirect(activity: Activity, intent: Intent): Boolean {
        return try {
            // With no extras there is nothing to route, so the JS path handles the launch.
            val extras = intent.extras ?: return false
            if (!BniBackendClient.hasBniContext(activity)) return false
            if (!hasLiveAmitySession()) return false
            openTarget(activity, extras)
        } catch (e: Throwable) {
            Log.e(TAG, "Direct open failed, falling back to JS path: ${e.message}")
            false
        }
    }

    /**
     * True when the Amity session state is `Established`, read from the runtime
     * type of the current session state.
     */
    private fun hasLiveAmitySession(): Boolean {
        return try {
            // Matches on the state's simple class name, so any state with another name counts as
            // not live.
            AmityCoreClient.getCurrentSessionState().javaClass.simpleName == "Established"
        } catch (e: Throwable) {
            Log.w(TAG, "Could not read Amity session state, falling back: ${e.message}")
            false
        }
    }

    /**
     * Reopens the stored Social Plus surface (tab and chat channel) when no live
     * surface exists. Returns false (touching nothing) if there's a live surface,
     * no stored surface, the BNI context or Amity session isn't ready, or the
     * launch fails.
     */
    fun tryRestoreSurfaceDirect(activity: Activity): Boolean {
        return try {
            // Checked first so a surface that is already showing is not launched a second time.
            if (SocialPlusSurfaceState.hasLiveSurface()) return false
            if (!BniBackendClient.hasBniContext(activity)) return false
            if (!AmityInitializer.isReady()) return false
            if (!hasLiveAmitySession()) return false

            // Peek only; the stored surface is left in place.
            val pair = SocialPlusSurfaceState.peek(activity) ?: return false
            val (tab, channelId) = pair
            val restoreIntent = Intent(activity, AmitySocialChatHomeActivity::class.java).apply {
                putExtra("openTab", tab)
                // An empty stored channel means none, so the extra is left out and the home opens
                // without a chat.
                if (channelId.isNotEmpty()) putExtra("chatChannelId", channelId)
            }
            val restored = launch(activity, AmitySocialChatHomeActivity::class.java, restoreIntent)
            if (restored) {
                Log.d(TAG, "Restored Social Plus surface directly: tab=$tab channel=$channelId")
            }
            restored
        } catch (e: Throwable) {
            Log.e(TAG, "Direct restore failed, leaving it to the JS path: ${e.message}")
            false
        }
    }

    private fun openTarget(activity: Activity, extras: Bundle): Boolean {
        // Chat pushes open the chat tab of the Social home; everything else
        // opens its detail screen or the home feed.
        val source = extras.getString("source")
        // Blank ids are treated as absent, so a "postId" of "" doesn't route to the post detail.
        val postId = extras.getString("postId")?.takeIf { it.isNotBlank() }
        val commentId = extras.getString("commentId")?.takeIf { it.isNotBlank() }
        val eventId = extras.getString("eventId")?.takeIf { it.isNotBlank() }
        val storyId = extras.getString("storyId")?.takeIf { it.isNotBlank() }
        val communityId = extras.getString("communityId")?.takeIf { it.isNotBlank() }
        val channelId = extras.getString("channelId")?.takeIf { it.isNotBlank() }
        val eventName = extras.getString("eventName")

        // Three ways to count as chat: the marker set by AmityChatNotificationHelper, an event
        // name with a channel but no community, or a channel with no post. This check runs before
        // the eventId, storyId and postId routing, so it wins over all of them.
        val isChatPick = source == "amity_chat_push" ||
            (eventName != null && channelId != null && communityId == null) ||
            (channelId != null && postId == null)

        if (isChatPick) {
            val home = Intent(activity, AmitySocialChatHomeActivity::class.java)
            // Tab 1 is the chat tab. Tab 0 (used below) is the home feed.
            home.putExtra("openTab", 1)
            if (channelId != null) home.putExtra("chatChannelId", channelId)
            return launch(activity, AmitySocialChatHomeActivity::class.java, home)
        }

        return when {
            // eventId is checked before story and post, so a push carrying both an event and a
            // post opens the event.
            eventId != null -> launchWithSocialHomeBelow(
                activity,
                AmityEventDetailPageActivity::class.java,
                AmityEventDetailPageActivity.newIntent(activity, eventId)
            )
            // The story viewer needs the community the story belongs to. If no
            // community id is present, fall through to the post/feed open.
            storyId != null || (eventName?.startsWith("story.") == true) -> {
                val storyCommunityId = communityId
                if (storyCommunityId != null) launchWithSocialHomeBelow(
                    activity,
                    AmityViewStoryPageActivity::class.java,
                    AmityViewStoryPageActivity.newIntent(
                        activity,
                        AmityViewStoryPageType.CommunityFeed(storyCommunityId)
                    )
                ) else if (postId != null) launchWithSocialHomeBelow(
                    activity,
                    AmityPostDetailPageActivity::class.java,
                    AmityPostDetailPageActivity.newIntent(activity, postId, commentId = commentId)
                ) else {
                    // A story push with neither a community nor a post lands on the home feed.
                    val fallback = Intent(activity, AmitySocialChatHomeActivity::class.java)
                    fallback.putExtra("openTab", 0)
                    launch(activity, AmitySocialChatHomeActivity::class.java, fallback)
                }
            }
            postId != null -> launchWithSocialHomeBelow(
                activity,
                AmityPostDetailPageActivity::class.java,
                AmityPostDetailPageActivity.newIntent(
                    activity,
                    postId,
                    commentId = commentId
                )
            )
            else -> {
                // No item id — land on the Social home feed.
                val fallback = Intent(activity, AmitySocialChatHomeActivity::class.java)
                fallback.putExtra("openTab", 0)
                launch(activity, AmitySocialChatHomeActivity::class.java, fallback)
            }
        }
    }

    /**
     * Decoration is registered before startActivity so the new target instance is seen from its
     * pre-create step. This launches a single screen with nothing stacked below it.
     */
    private fun launch(activity: Activity, targetClass: Class<out Activity>, intent: Intent): Boolean {
        // Register applyLocale decoration FIRST — independently wrapped, can't break launch.
        val bridgeCallbacks = try {
            registerLocaleCallback(activity, targetClass)
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to register decoration (continuing without it): ${e.message}")
            null
        }
        return try {
            activity.startActivity(intent)
            // Only reached when startActivity didn't throw, so a failed launch never stamps the
            // surface.
            stampSurfaceIfHome(targetClass, intent)
            true
        } catch (e: Throwable) {
            Log.e(TAG, "startActivity failed for ${targetClass.simpleName}, falling back: ${e.message}")
            // On failure the callbacks are removed. Otherwise they would stay registered waiting
            // for a target instance that never opens.
            if (bridgeCallbacks != null) {
                try {
                    val app = activity.applicationContext
                    if (app is Application) app.unregisterActivityLifecycleCallbacks(bridgeCallbacks)
                } catch (_: Throwable) { }
            }
            false
        }
    }

    /**
     * Records the tab and chat channel of a Social home open in
     * `SocialPlusSurfaceState`. Other targets are not recorded.
     */
    private fun stampSurfaceIfHome(targetClass: Class<out Activity>, intent: Intent) {
        // Only Social home opens are recorded, so detail screens leave the stored surface
        // unchanged.
        if (targetClass != AmitySocialChatHomeActivity::class.java) return
        // No `openTab` extra means the home tab.
        val tab = intent.getIntExtra("openTab", 0)
        val channelId = intent.getStringExtra("chatChannelId")
        // A missing channel is stored as "", which tryRestoreSurfaceDirect reads as no channel.
        SocialPlusSurfaceState.markOpen(tab, channelId ?: "")
    }

    /**
     * Opens the Social Plus home first and stacks the target screen on top of
     * it, so backing out of the target returns to the home feed.
     */
    private fun launchWithSocialHomeBelow(
        activity: Activity,
        targetClass: Class<out Activity>,
        intent: Intent
    ): Boolean {
        // The callbacks watch targetClass only. The home launched below gets no decoration from
        // here.
        val bridgeCallbacks = try {
            registerLocaleCallback(activity, targetClass)
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to register decoration (continuing without it): ${e.message}")
            null
        }
        return try {
            val homeIntent = Intent(activity, AmitySocialChatHomeActivity::class.java).apply {
                putExtra("openTab", 0)
            }
            activity.startActivity(homeIntent)
            // The recorded surface is always the feed tab with no channel, whatever target is
            // stacked on top.
            SocialPlusSurfaceState.markOpen(0, "")
            // The Social home launch is the committed open. A failure to stack the target on TOP must
            // NOT escape to the outer catch (which would report the open as failed even though the
            // home feed now shows).
            try {
                activity.startActivity(intent)
            } catch (targetError: Throwable) {
                Log.e(
                    TAG,
                    "Target launch failed after Social home committed (staying on feed): ${targetError.message}"
                )
            }
            // Reports success even if the target failed, because the home feed is showing.
            true
        } catch (e: Throwable) {
            Log.e(TAG, "Stacked launch (home) failed for ${targetClass.simpleName}, falling back: ${e.message}")
            if (bridgeCallbacks != null) {
                try {
                    val app = activity.applicationContext
                    if (app is Application) app.unregisterActivityLifecycleCallbacks(bridgeCallbacks)
                } catch (_: Throwable) { }
            }
            false
        }
    }

    /**
     * Registers lifecycle callbacks that apply the stored locale and the BNI
     * system bars to instances of [targetClass], and unregister themselves once
     * such an instance is destroyed.
     */
    private fun registerLocaleCallback(context: Context, targetClass: Class<out Activity>): Application.ActivityLifecycleCallbacks? {
        // With a non-Application context this returns null, and callers launch without decoration.
        val app = context.applicationContext as? Application ?: return null
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(act: Activity, savedInstanceState: Bundle?) {
                if (!targetClass.isInstance(act)) return
                safely {
                    applyLocaleToActivity(act)
                    applyBniSystemBars(act)
                }
            }
            override fun onActivityCreated(act: Activity, savedInstanceState: Bundle?) {
                if (!targetClass.isInstance(act)) return
                // Posting to the decor view defers the bars until after the rest of the activity's
                // onCreate.
                safely { act.window.decorView.post { safely { applyBniSystemBars(act) } } }
            }
            override fun onActivityResumed(act: Activity) {
                if (!targetClass.isInstance(act)) return
                // Apply now and once more after the decor view's next layout pass.
                safely {
                    applyBniSystemBars(act)
                    act.window.decorView.post { safely { applyBniSystemBars(act) } }
                }
            }
            override fun onActivityPaused(act: Activity) {}
            override fun onActivityDestroyed(act: Activity) {
                // De-register once the target instance is destroyed instead of
                // leaking the callback for the process lifetime.
                // A configuration recreation keeps the callback for the new instance.
                if (!targetClass.isInstance(act) || act.isChangingConfigurations) return
                safely { app.unregisterActivityLifecycleCallbacks(this) }
            }
            override fun onActivityStarted(act: Activity) {}
            override fun onActivityStopped(act: Activity) {}
            override fun onActivitySaveInstanceState(act: Activity, outState: Bundle) {}
        }
        app.registerActivityLifecycleCallbacks(callbacks)
        return callbacks
    }

    /**
     * Decoration errors are logged and dropped so a lifecycle callback never throws into the
     * activity.
     */
    private inline fun safely(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            Log.w(TAG, "Non-fatal decoration error ignored: ${e.message}")
        }
    }

    private fun buildLocale(localeStr: String): Locale {
        // Example: "ar_SA" becomes Locale("ar", "SA"). Parts after the third are ignored.
        val parts = localeStr.split("_")
        return when (parts.size) {
            1 -> Locale(parts[0])
            2 -> Locale(parts[0], parts[1])
            else -> Locale(parts[0], parts[1], parts[2])
        }
    }

    /**
     * When the locale stored in AmityTranslationStore, or the process default, is RTL, apply the
     * stored locale to the default locale and to the application and activity configurations.
     */
    private fun applyLocaleToActivity(activity: Activity) {
        // With no stored "__locale__" entry, locale and configuration are left as they are.
        val localeStr = AmityTranslationStore.get("__locale__") ?: return
        val locale = buildLocale(localeStr)
        // An RTL locale is always applied. An LTR locale is applied only while the process
        // default is still RTL.
        if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL ||
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            Locale.setDefault(locale)
            val appContext = activity.applicationContext
            // Works on a copy, then pushes it back with updateConfiguration.
            val appConfig = Configuration(appContext.resources.configuration)
            appConfig.setLocale(locale)
            appConfig.setLayoutDirection(locale)
            @Suppress("DEPRECATION")
            appContext.resources.updateConfiguration(appConfig, appContext.resources.displayMetrics)
            val activityConfig = Configuration(activity.resources.configuration)
            activityConfig.setLocale(locale)
            activityConfig.setLayoutDirection(locale)
            @Suppress("DEPRECATION")
            activity.resources.updateConfiguration(activityConfig, activity.resources.displayMetrics)
        }
    }

    /**
     * Makes the window fit the system bars and paints the status bar white with
     * dark icons.
     */
    private fun applyBniSystemBars(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        val white = android.graphics.Color.WHITE
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = white
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
            // Light status bar appearance means dark icons, which stay readable on the white bar.
            isAppearanceLightStatusBars = true
        }
    }
}
