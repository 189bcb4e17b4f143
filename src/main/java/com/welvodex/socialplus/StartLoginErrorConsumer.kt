/*
 * Handles a failed login. A global ban rejects through the module's ban path. When retries are
 * allowed and the message contains "expired", the token is refreshed and the login retried once.
 * Anything else rejects with LOGIN_FAILED and the error message.
 */
package com.welvodex.socialplus

import android.util.Log

import com.facebook.react.bridge.Promise

import io.reactivex.rxjava3.functions.Consumer

internal class StartLoginErrorConsumer(
  private val module: SocialPlusModule,
  private val promise: Promise,
  private val canRetryExpiredToken: Boolean,
  private val userId: String,
  private val displayName: String,
  private val autoRegisterPush: Boolean,
  private val onSuccess: () -> Unit,
) : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    Log.e("SocialPlusModule", "Amity login failed: ${error.message}")
    // The ban check comes first, so an expired-token error from a banned session is never retried.
    if (module.isGlobalBan(error) || module.isSessionGloballyBanned()) {
      module.rejectAsBanned(promise)
      return
    }
    val msg = error.message
    if (canRetryExpiredToken && msg != null && msg.contains("expired", ignoreCase = true)) {
      // Fetch a fresh token off the UI thread, then retry the login once without further retries.
      Thread {
        val fresh =
          com.welvodex.socialplus.BniBackendClient.fetchAuthToken(module.reactContext)
        // Back on the React UI queue thread, a non-blank fresh token retries with false, which
        // blocks a second refresh; a null or blank token rejects with the original error.
        module.reactContext.runOnUiQueueThread {
          if (!fresh.isNullOrBlank()) {
            loginWithAuthTokenStartLogin(
              userId,
              module,
              displayName,
              autoRegisterPush,
              onSuccess,
              promise,
              fresh,
              false
            )
          } else {
            promise.reject("LOGIN_FAILED", error.message ?: "Login failed")
          }
        }
      }.start()
      return
    }
    promise.reject("LOGIN_FAILED", error.message ?: "Login failed")
  }
}
