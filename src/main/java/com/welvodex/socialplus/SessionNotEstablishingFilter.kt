/*
 * Passes every session state except one whose runtime class simple name is Establishing, matched
 * by name.
 */
package com.welvodex.socialplus

import com.elvivik.socialcloud.sdk.core.session.model.SessionState

import io.reactivex.rxjava3.functions.Predicate

internal class SessionNotEstablishingFilter : Predicate<SessionState> {
  override fun test(t: SessionState): Boolean =
    t.javaClass.simpleName != "Establishing"
}
