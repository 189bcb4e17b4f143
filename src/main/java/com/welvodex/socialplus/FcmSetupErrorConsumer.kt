/*
 * Logs a failed FCM setup and reports false to the completion callback, if one was given.
 */
package com.welvodex.socialplus

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

internal class FcmSetupErrorConsumer(
  private val onComplete: ((Boolean) -> Unit)?,
) : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    Log.e("SocialPlusModule", "AmityFcm.setup failed: ${error.message}")
    onComplete?.invoke(false)
  }
}
