/*
 * Hosts the React Native UI and turns notification taps and navigation requests carried on intents
 * into JavaScript events. Amity push taps are first offered to AmityDeepLinkOpener to open
 * natively. If that fails at launch, the payload is saved to SharedPreferences; on a later intent,
 * it is emitted as AmityNotificationTapped. Navigation targets and resume signals go through
 * RCTDeviceEventEmitter when a React context exists. Otherwise they are buffered in
 * companion-object state, which the next emitAppResumedEvent with a context flushes.
 */
package com.welvodex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.welvodex.socialplus.AmityDeepLinkOpener
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import org.json.JSONObject

class MainActivity : ReactActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // Saved Activity state is deliberately not restored.
    super.onCreate(null)
    // When the direct open returns false or throws, the tap is persisted rather than emitted. This
    // method never sends an Amity event to JavaScript.
    if (isAmityNotificationIntent(intent)) {
      val opened = try {
        AmityDeepLinkOpener.tryOpenDirect(this, intent)
      } catch (e: Throwable) {
        // Never let the direct open crash MainActivity during cold boot.
        Log.e("MainActivity", "Direct Amity open (onCreate) failed, using buffer path: ${e.message}")
        false
      }
      if (!opened) checkAndBufferAmityNotification(intent)
    }
    // Runs for every launch intent, Amity or not, and returns early unless source is
    // social_plus_nav.
    checkAndEmitSocialPlusTarget(intent)
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "welvodex"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)

  override fun onResume() {
    super.onResume()
    // Attempted on every resume. A failure is only logged, and the resume event below is still
    // emitted.
    try {
      AmityDeepLinkOpener.tryRestoreSurfaceDirect(this)
    } catch (e: Throwable) {
      Log.e("MainActivity", "Direct Social Plus restore failed, using JS path: ${e.message}")
    }
    emitAppResumedEvent("onResume")
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // setIntent makes later getIntent calls return this intent instead of the original launch
    // intent.
    setIntent(intent)
    // This is true only when the native open succeeded. In that case the JavaScript tap event is
    // skipped, so the same notification is not handled twice.
    val skipJsEmit =
        if (isAmityNotificationIntent(intent)) {
          try {
            AmityDeepLinkOpener.tryOpenDirect(this, intent)
          } catch (e: Throwable) {
            Log.e("MainActivity", "Direct Amity open (onNewIntent) failed, using JS path: ${e.message}")
            false
          }
        } else {
          false
        }
    if (isAmityNotificationIntent(intent) && !skipJsEmit) {
      emitAmityNotificationEvent(intent)
    }
    checkAndEmitSocialPlusTarget(intent)
    // Always emitted, which also flushes any buffered resume and navigation events.
    emitAppResumedEvent("onNewIntent")
  }

  private fun currentReactContext(): ReactContext? =
      reactNativeHost.reactInstanceManager.currentReactContext

  /**
   * Order of emission: buffered sources first, in arrival order, then pending navigation flags,
   * then this source. Example: two resumes with no context buffer [onResume, onResume]. The next
   * call with a context emits both, then its own source.
   */
  private fun emitAppResumedEvent(source: String) {
    val reactContext = currentReactContext()
    if (reactContext != null) {
      // Flush pending buffered events first
      for (buffered in pendingResumeEvents) {
        reactContext
            .getJSModule(RCTDeviceEventEmitter::class.java)
            .emit("AppResumedFromBrowser", buffered)
      }
      pendingResumeEvents.clear()
      flushPendingSocialPlusNavigation(reactContext)
      reactContext
          .getJSModule(RCTDeviceEventEmitter::class.java)
          .emit("AppResumedFromBrowser", source)
      Log.d("MainActivity", "Emitted AppResumedFromBrowser: $source")
    } else {
      Log.d("MainActivity", "ReactContext null, buffering event: $source")
      pendingResumeEvents.add(source)
    }
  }

  /**
   * Unknown target values are ignored without logging.
   */
  private fun checkAndEmitSocialPlusTarget(intent: Intent?) {
    val source = intent?.getStringExtra("source") ?: return
    if (source != "social_plus_nav") return
    val target = intent.getStringExtra("target") ?: return
    when (target) {
      "home" -> emitSocialPlusNavigateToHome()
      "slips" -> emitSocialPlusNavigateToSlips()
      "search" -> emitSocialPlusNavigateToSearch()
      "visitor" -> emitSocialPlusNavigateToVisitor()
    }
  }

  /**
   * Each of the four navigate emitters sends a payload-less event and clears its flag when a
   * context exists; otherwise it sets the flag. Because the flags are booleans, repeated requests
   * made before React is ready collapse into a single event.
   */
  private fun emitSocialPlusNavigateToHome() {
    val reactContext = currentReactContext()
    if (reactContext != null) {
      reactContext
          .getJSModule(RCTDeviceEventEmitter::class.java)
          .emit("SocialPlusNavigateToHome", null)
      pendingSocialPlusNavigateToHome = false
      Log.d("MainActivity", "Emitted SocialPlusNavigateToHome")
    } else {
      Log.d("MainActivity", "ReactContext null, buffering SocialPlusNavigateToHome")
      pendingSocialPlusNavigateToHome = true
    }
  }

  private fun emitSocialPlusNavigateToSlips() {
    val reactContext = currentReactContext()
    if (reactContext != null) {
      reactContext
          .getJSModule(RCTDeviceEventEmitter::class.java)
          .emit("SocialPlusNavigateToSlips", null)
      pendingSocialPlusNavigateToSlips = false
      Log.d("MainActivity", "Emitted SocialPlusNavigateToSlips")
    } else {
      Log.d("MainActivity", "ReactContext null, buffering SocialPlusNavigateToSlips")
      pendingSocialPlusNavigateToSlips = true
    }
  }

  private fun emitSocialPlusNavigateToSearch() {
    val reactContext = currentReactContext()
    if (reactContext != null) {
      reactContext
          .getJSModule(RCTDeviceEventEmitter::class.java)
          .emit("SocialPlusNavigateToSearch", null)
      pendingSocialPlusNavigateToSearch = false
      Log.d("MainActivity", "Emitted SocialPlusNavigateToSearch")
    } else {
      Log.d("MainActivity", "ReactContext null, buffering SocialPlusNavigateToSearch")
      pendingSocialPlusNavigateToSearch = true
    }
  }

  private fun emitSocialPlusNavigateToVisitor() {
    val reactContext = currentReactContext()
    if (reactContext != null) {
      reactContext
          .getJSModule(RCTDeviceEventEmitter::class.java)
          .emit("SocialPlusNavigateToVisitor", null)
      pendingSocialPlusNavigateToVisitor = false
      Log.d("MainActivity", "Emitted SocialPlusNavigateToVisitor")
    } else {
      Log.d("MainActivity", "ReactContext null, buffering SocialPlusNavigateToVisitor")
      pendingSocialPlusNavigateToVisitor = true
    }
  }

  /**
   * Emits in the fixed order home, slips, search, visitor, whatever order the requests arrived in.
   * If several are pending, all of them are sent.
   */
  private fun flushPendingSocialPlusNavigation(reactContext: ReactContext) {
    if (pendingSocialPlusNavigateToHome) {
      reactContext
          .getJSModule(RCTDeviceEventEmitter::class.java)
          .emit("SocialPlusNavigateToHome", null)
      pendingSocialPlusNavigateToHome = false
      Log.d("MainActivity", "Emitted pending SocialPlusNavigateToHome")
    }
    if (pendingSocialPlusNavigateToSlips) {
      reactContext
          .getJSModule(RCTDeviceEventEmitter::class.java)
          .emit("SocialPlusNavigateToSlips", null)
      pendingSocialPlusNavigateToSlips = false
      Log.d("MainActivity", "Emitted pending SocialPlusNavigateToSlips")
    }
    if (pendingSocialPlusNavigateToSearch) {
      reactContext
          .getJSModule(RCTDeviceEventEmitter::class.java)
          .emit("SocialPlusNavigateToSearch", null)
      pendingSocialPlusNavigateToSearch = false
      Log.d("MainActivity", "Emitted pending SocialPlusNavigateToSearch")
    }
    if (pendingSocialPlusNavigateToVisitor) {
      reactContext
          .getJSModule(RCTDeviceEventEmitter::class.java)
          .emit("SocialPlusNavigateToVisitor", null)
      pendingSocialPlusNavigateToVisitor = false
      Log.d("MainActivity", "Emitted pending SocialPlusNavigateToVisitor")
    }
  }

  /**
   * Recognises both intents tagged by a notification builder through source and intents carrying
   * the raw push extras.
   */
  private fun isAmityNotificationIntent(intent: Intent?): Boolean {
    if (intent == null) return false
    if (intent.getStringExtra("source") == "amity_push") return true
    if (intent.getStringExtra("source") == "amity_chat_push") return true
    // Raw Amity push extras carried directly on the intent
    if (intent.hasExtra("eventName") && intent.hasExtra("communityId")) return true
    if (intent.hasExtra("eventName") && intent.hasExtra("channelId")) return true
    return false
  }

  /**
   * A raw payload with both channelId and communityId is classed as social here, which matches the
   * branch order in the messaging service.
   */
  private fun isAmityChatNotificationIntent(intent: Intent): Boolean {
    if (intent.getStringExtra("source") == "amity_chat_push") return true
    return intent.hasExtra("eventName") &&
        intent.hasExtra("channelId") &&
        !intent.hasExtra("communityId")
  }

  /**
   * Writes a JSON object with type plus whichever of the eight id extras are strings, for example
   * {"type":"social","postId":"p1","communityId":"c1"}. It overwrites any earlier
   * pending_notification, so only the latest tap is kept. apply() saves asynchronously.
   */
  private fun checkAndBufferAmityNotification(intent: Intent?) {
    if (!isAmityNotificationIntent(intent)) return
    Log.d("MainActivity", "Amity notification detected in launch intent, storing to SharedPreferences")
    try {
      val json = JSONObject()
      val type =
          if (intent != null && isAmityChatNotificationIntent(intent)) "chat" else "social"
      json.put("type", type)
      if (intent != null) {
        putIntentExtra(json, intent, "postId")
        putIntentExtra(json, intent, "commentId")
        putIntentExtra(json, intent, "communityId")
        putIntentExtra(json, intent, "eventName")
        putIntentExtra(json, intent, "channelId")
        putIntentExtra(json, intent, "subChannelId")
        putIntentExtra(json, intent, "eventId")
        putIntentExtra(json, intent, "storyId")
      }
      val prefs = getSharedPreferences("AmityNotification", Context.MODE_PRIVATE)
      prefs.edit().putString("pending_notification", json.toString()).apply()
      Log.d("MainActivity", "Stored pending Amity notification: $json")
    } catch (e: Exception) {
      Log.e("MainActivity", "Failed to store pending Amity notification: ${e.message}")
    }
  }

  private fun putIntentExtra(json: JSONObject, intent: Intent, key: String) {
    // Absent or non-string extras are skipped, so the JSON never holds null entries.
    intent.getStringExtra(key)?.let { json.put(key, it) }
  }

  /**
   * Unlike navigation events, this one is dropped rather than buffered when no React context
   * exists.
   */
  private fun emitAmityNotificationEvent(intent: Intent) {
    val reactContext = currentReactContext()
    if (reactContext == null) {
      Log.d("MainActivity", "ReactContext null, cannot emit AmityNotificationTapped")
      return
    }
    val data = Arguments.createMap()
    data.putString("type", if (isAmityChatNotificationIntent(intent)) "chat" else "social")
    listOf("postId", "commentId", "communityId", "eventName", "channelId", "subChannelId", "eventId", "storyId")
        .forEach { key ->
          intent.getStringExtra(key)?.let { data.putString(key, it) }
        }
    Log.d(
        "MainActivity",
        "Emitting AmityNotificationTapped type=${if (isAmityChatNotificationIntent(intent)) "chat" else "social"} postId=${intent.getStringExtra("postId")} eventId=${intent.getStringExtra("eventId")} channelId=${intent.getStringExtra("channelId")}")
    reactContext
        .getJSModule(RCTDeviceEventEmitter::class.java)
        .emit("AmityNotificationTapped", data)
  }

  companion object {
    /**
     * Lives for the whole process and is shared by every instance of the activity, so buffered
     * events survive activity recreation. It is only touched from lifecycle callbacks.
     */
    private val pendingResumeEvents = mutableListOf<String>()
    private var pendingSocialPlusNavigateToHome = false
    private var pendingSocialPlusNavigateToSlips = false
    private var pendingSocialPlusNavigateToSearch = false
    private var pendingSocialPlusNavigateToVisitor = false
  }
}
