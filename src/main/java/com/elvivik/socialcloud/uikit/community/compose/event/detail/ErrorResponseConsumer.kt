/*
 * RxJava error consumer for an RSVP request: any failure resets the shared going state to null (no
 * answer) and turns the loading flag off.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.detail

import androidx.compose.runtime.MutableState
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorResponseConsumer(
    private val isGoingDelegate: MutableState<Boolean?>,
    private val isRsvpLoadingDelegate: MutableState<Boolean>,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        isGoingDelegate.value = null
        isRsvpLoadingDelegate.value = false
    }
}
