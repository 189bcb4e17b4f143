/*
 * Whatever session state arrives, hands the captured login arguments on to the module's
 * loginWithAuthTokenProceed; the state value itself is never inspected, so every emission that
 * reaches this consumer starts that step.
 */
package com.welvodex.socialplus

import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.facebook.react.bridge.Promise

import io.reactivex.rxjava3.functions.Consumer

internal class ProceedSessionConsumer(
  private val module: SocialPlusModule,
  private val promise: Promise,
  private val userId: String,
  private val authToken: String,
  private val onSuccess: () -> Unit,
  private val displayName: String,
  private val autoRegisterPush: Boolean,
) : Consumer<SessionState> {
  override fun accept(state: SessionState) {
    module.loginWithAuthTokenProceed(
      promise,
      userId,
      authToken,
      onSuccess,
      displayName,
      autoRegisterPush,
    )
  }
}
