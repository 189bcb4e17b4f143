/*
 * Logs a failed push registration and reports false to the optional completion callback; the error
 * is not rethrown.
 */
package com.welvodex.socialplus

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

internal class PushRegistrationErrorConsumer(
  private val onComplete: ((Boolean) -> Unit)?,
) : Consumer<Throwable> {
  override fun accept(regError: Throwable) {
    Log.e("SocialPlusModule", "AmityCoreClient.registerPushNotification failed: ${regError.message}")
    onComplete?.invoke(false)
  }
}
