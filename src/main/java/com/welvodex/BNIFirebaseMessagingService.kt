/*
 * Intercepts incoming push intents before the React Native Firebase base class sees them. Amity
 * social and chat pushes go to their own notification helpers, and everything else falls through
 * to the base class. For an Amity push, handleIntent picks a title and body from several candidate
 * extras, copies the non-transport string extras into a map, logs the whole payload, and hands the
 * result to a helper. onNewToken also registers each refreshed Firebase token with AmityFcm on an
 * IO thread, and a failure there is only logged.
 */
package com.welvodex

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.elvivik.socialcloud.sdk.push.AmityFcm
import com.welvodex.socialplus.AmityChatNotificationHelper
import com.welvodex.socialplus.AmityNotificationHelper
import com.google.firebase.messaging.RemoteMessage
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingService
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Wrapper around ReactNativeFirebaseMessagingService.
 * Routes Amity Social and Amity Chat push notifications to custom notification builders.
 */
class BNIFirebaseMessagingService : ReactNativeFirebaseMessagingService() {

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    // Refresh Amity FCM token with new Firebase token
    try {
      AmityFcm.create()
        .setup(token)
        .subscribeOn(Schedulers.io())
        .doOnComplete { Log.d(TAG, "AmityFcm token refreshed") }
        .doOnError { Log.w(TAG, "AmityFcm token refresh failed (expected if no Amity session): $it") }
        .subscribe()
    } catch (e: Exception) {
      Log.w(TAG, "AmityFcm.setup skipped — no active Amity session: ${e.message}")
    }
  }

  override fun handleIntent(intent: Intent) {
    val extras = intent.extras
    if (extras == null) {
      super.handleIntent(intent)
      return
    }

    // Route to appropriate notification builder based on source
    val eventName = extras.getString("eventName")
    val communityId = extras.getString("communityId")
    val channelId = extras.getString("channelId")

    // Branch order matters. A payload that has eventName together with both communityId and
    // channelId is shown as social, because the first branch wins. The chat branch is reached only
    // when communityId is absent.
    when {
      // Amity Social notification
      eventName != null && communityId != null -> {
        Log.d(TAG, "handleIntent: Amity Social (eventName=$eventName, communityId=$communityId)")
        val title = getAmityNotificationTitle(extras)
        val body = getAmityNotificationBody(extras, title)
        val amityData = extractAmityData(extras)
        logAmityPushPayload("social", extras, title, body, amityData)
        AmityNotificationHelper.showNotification(this, title, body, amityData)
      }
      // Amity Chat notification — has channelId but no communityId
      eventName != null && channelId != null -> {
        Log.d(TAG, "handleIntent: Amity Chat (eventName=$eventName, channelId=$channelId)")
        val title = getAmityNotificationTitle(extras)
        val body = getAmityNotificationBody(extras, title)
        val amityData = extractAmityData(extras)
        logAmityPushPayload("chat", extras, title, body, amityData)
        AmityChatNotificationHelper.showNotification(this, title, body, amityData)
      }
      // Regular Firebase notification — let base class handle it
      else -> super.handleIntent(intent)
    }
  }

  /**
   * Keeps only string-valued extras whose key is not transport metadata. For example, the keys
   * gcm.notification.title, from and postId yield just postId. Non-string values are skipped
   * because getString returns null for them.
   */
  private fun extractAmityData(extras: Bundle): Map<String, String> {
    val amityData = mutableMapOf<String, String>()
    extras.keySet().forEach { key ->
      if (INTERNAL_PREFIXES.none { key.startsWith(it) } && key !in INTERNAL_KEYS) {
        extras.getString(key)?.let { amityData[key] = it }
      }
    }
    return amityData
  }

  /**
   * Turns a missing or blank value into the empty string, so callers treat blank and absent the
   * same way.
   */
  private fun getStringExtra(extras: Bundle, key: String): String {
    return extras.getString(key)?.takeIf { it.isNotBlank() }.orEmpty()
  }

  /**
   * Returns the first non-empty value among the three title keys, in the order listed, or empty
   * when none is set.
   */
  private fun getAmityNotificationTitle(extras: Bundle): String {
    return listOf(
      getStringExtra(extras, "gcm.notification.title"),
      getStringExtra(extras, "title"),
      getStringExtra(extras, "notification.title"),
    ).firstOrNull { it.isNotBlank() }.orEmpty()
  }

  /**
   * Example: if gcm body "New post" equals title "New post" and the body extra is "See the
   * update", the result is "See the update". If the gcm body were "Reply added", it would win even
   * though a custom body exists.
   */
  private fun getAmityNotificationBody(extras: Bundle, title: String): String {
    val gcmBody = getStringExtra(extras, "gcm.notification.body")
    val customBody = listOf(
      getStringExtra(extras, "body"),
      getStringExtra(extras, "message"),
      getStringExtra(extras, "text"),
      getStringExtra(extras, "notification.body"),
    ).firstOrNull { it.isNotBlank() }.orEmpty()

    // Prefer a custom body when gcm.notification.body is empty or just repeats the title.
    return if (customBody.isNotBlank() && (gcmBody.isBlank() || gcmBody == title)) {
      customBody
    } else {
      gcmBody
    }
  }

  /**
   * Values are rendered with toString, so non-string extras also appear here, unlike in
   * extractAmityData.
   */
  private fun logAmityPushPayload(type: String, extras: Bundle, title: String, body: String, data: Map<String, String>) {
    val extraSummary = extras.keySet().associateWith { key ->
      extras.get(key)?.let { value -> value.toString() }
    }
    Log.d(AMITY_PUSH_DEBUG_TAG, "type=$type")
    Log.d(AMITY_PUSH_DEBUG_TAG, "selectedTitle=$title")
    Log.d(AMITY_PUSH_DEBUG_TAG, "selectedBody=$body")
    Log.d(AMITY_PUSH_DEBUG_TAG, "gcmTitle=${getStringExtra(extras, "gcm.notification.title")}")
    Log.d(AMITY_PUSH_DEBUG_TAG, "gcmBody=${getStringExtra(extras, "gcm.notification.body")}")
    Log.d(AMITY_PUSH_DEBUG_TAG, "data=$data")
    Log.d(AMITY_PUSH_DEBUG_TAG, "extras=$extraSummary")
  }

  override fun onMessageReceived(message: RemoteMessage) {
    // The log line is written after the base class has processed the message.
    super.onMessageReceived(message)
    Log.d(TAG, "onMessageReceived: from=${message.from} data=${message.data}")
  }

  companion object {
    private const val TAG = "BNIFirebaseMsgService"
    private const val AMITY_PUSH_DEBUG_TAG = "JordanAmityPush"

    /**
     * Keys with these prefixes, or listed in INTERNAL_KEYS, are left out of the data map given to
     * the notification helpers.
     */
    private val INTERNAL_PREFIXES = listOf("gcm.", "google.", "com.google.")
    private val INTERNAL_KEYS = setOf(
      "from", "collapse_key", "rawData", "messageType",
      "message_type", "android.support.content.wakelockid",
    )
  }
}
