/*
 * Treats a logout failure after local cleanup as success: it logs a warning and still resolves the
 * promise with true.
 */
package com.welvodex.socialplus

import android.util.Log

import com.facebook.react.bridge.Promise

import io.reactivex.rxjava3.functions.Consumer

internal class UnregisterDeviceErrorConsumer(
  private val promise: Promise,
) : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    Log.w("SocialPlusModule", "Logout failed after local cleanup: ${error.message}")
    promise.resolve(true)
  }
}
