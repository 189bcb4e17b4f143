/*
 * Keeps process-wide, in-memory state about the Social Plus surface: a count of live surfaces and
 * one marker holding the open tab, channel and opening time. markOpen sets the marker, updateTab
 * changes only its tab while it is set, and clear resets it. peek and consumeRestore read it
 * through the same checks and return a tab and channel only for a marker between 5 seconds and 30
 * minutes old while a BNI session exists; consumeRestore also clears it.
 */
package com.welvodex.socialplus

import android.content.Context
import android.util.Log

object SocialPlusSurfaceState {

  private const val TAG = "SocialPlusSurface"

  // Discard markers older than this.
  private const val RESTORE_WINDOW_MS = 30L * 60L * 1000L

  // Markers younger than this are not treated as a restore.
  private const val MIN_RESTORE_AGE_MS = 5_000L

  /**
   * Held at zero or above; extra onSurfaceDestroyed calls at zero are ignored.
   */
  @kotlin.concurrent.Volatile private var liveSurfaces: Int = 0

  @kotlin.concurrent.Volatile private var surfaceOpen: Boolean = false
  @kotlin.concurrent.Volatile private var surfaceTab: Int = 0
  @kotlin.concurrent.Volatile private var surfaceChannelId: String = ""
  @kotlin.concurrent.Volatile private var surfaceOpenedAt: Long = 0L

  @JvmStatic fun onSurfaceCreated() { liveSurfaces++ }
  @JvmStatic fun onSurfaceDestroyed() { if (liveSurfaces > 0) liveSurfaces-- }
  @JvmStatic fun hasLiveSurface(): Boolean = liveSurfaces > 0

  @JvmStatic
  fun markOpen(openTab: Int, channelId: String) {
    surfaceOpen = true
    surfaceTab = openTab
    surfaceChannelId = channelId
    surfaceOpenedAt = System.currentTimeMillis()
  }

  @JvmStatic
  fun updateTab(openTab: Int) {
    if (!surfaceOpen) return
    surfaceTab = openTab
  }

  @JvmStatic
  fun clear() {
    surfaceOpen = false
    surfaceTab = 0
    surfaceChannelId = ""
    surfaceOpenedAt = 0L
  }

  // Returns the tab and channel to restore, or null; expired or session-less markers are cleared.
  private fun readRestorable(context: Context): Pair<Int, String>? {
    if (!surfaceOpen) return null
    val age = System.currentTimeMillis() - surfaceOpenedAt
    // Example: a marker opened 40 minutes ago has age 2,400,000 > 1,800,000 and is cleared; a
    // clock moved backwards gives a negative age, and an opening time of 0 means the marker was
    // never set, and both are cleared too.
    if (surfaceOpenedAt <= 0 || age < 0 || age > RESTORE_WINDOW_MS) {
      Log.d(TAG, "Restore marker expired (age=${age}ms), discarding")
      clear()
      return null
    }
    // A too-new marker is kept rather than cleared, so at age 3,000 ms this returns null but a
    // later call can still restore it.
    if (age < MIN_RESTORE_AGE_MS) {
      Log.d(TAG, "Surface opened ${age}ms ago, not a restore")
      return null
    }
    if (!BniBackendClient.hasBniContext(context)) {
      Log.d(TAG, "No BNI session, discarding restore marker")
      clear()
      return null
    }
    return surfaceTab to surfaceChannelId
  }

  // Returns the restore target without consuming a valid marker.
  @JvmStatic
  fun peek(context: Context): Pair<Int, String>? = try {
    readRestorable(context)
  } catch (e: Throwable) {
    Log.w(TAG, "peek failed: ${e.message}")
    null
  }

  // Returns and clears the restore target if one was recorded recently.
  @JvmStatic
  fun consumeRestore(context: Context): Pair<Int, String>? = try {
    val restore = readRestorable(context)
    // The marker is cleared only after a successful read, so a second call returns null.
    if (restore != null) {
      clear()
      Log.d(TAG, "Restoring Social Plus surface tab=${restore.first} channel=${restore.second}")
    }
    restore
  } catch (e: Throwable) {
    Log.w(TAG, "consumeRestore failed: ${e.message}")
    null
  }
}
