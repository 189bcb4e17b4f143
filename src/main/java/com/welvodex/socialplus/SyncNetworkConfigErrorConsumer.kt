/*
 * Logs a failed network config sync as a warning and otherwise swallows the error.
 */
package com.welvodex.socialplus

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

internal class SyncNetworkConfigErrorConsumer : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    Log.w("SocialPlusModule", "syncNetworkConfig failed: ${e.message}")
  }
}
