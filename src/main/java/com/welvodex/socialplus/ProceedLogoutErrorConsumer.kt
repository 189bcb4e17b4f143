/*
 * Handles a failed logout before an account switch by logging a warning and continuing the login
 * anyway through loginWithAuthTokenStartLogin, passing the captured user, display name, push flag,
 * callback, promise and, last, the token.
 */
package com.welvodex.socialplus

import android.util.Log

import com.facebook.react.bridge.Promise

import io.reactivex.rxjava3.functions.Consumer

internal class ProceedLogoutErrorConsumer(
  private val authToken: String,
  private val userId: String,
  private val module: SocialPlusModule,
  private val displayName: String,
  private val autoRegisterPush: Boolean,
  private val onSuccess: () -> Unit,
  private val promise: Promise,
) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    Log.w("SocialPlusModule", "Amity logout before account switch failed: ${e.message}; continuing login")
    loginWithAuthTokenStartLogin(
      userId,
      module,
      displayName,
      autoRegisterPush,
      onSuccess,
      promise,
      authToken
    )
  }
}
