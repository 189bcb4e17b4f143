/*
 * RxJava success consumer for an RSVP request: it turns the returned response status into the
 * shared going state, then turns the loading flag off.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.detail

import androidx.compose.runtime.MutableState
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import io.reactivex.rxjava3.functions.Consumer

internal class EventResponseConsumer(
    private val isGoingDelegate: MutableState<Boolean?>,
    private val isRsvpLoadingDelegate: MutableState<Boolean>,
) : Consumer<AmityEventResponse> {
    override fun accept(response: AmityEventResponse) {
        // GOING gives true and NOT_GOING gives false; any other status leaves the state null,
        // meaning no answer.
        isGoingDelegate.value = when (response.getStatus()) {
            AmityEventResponseStatus.GOING -> true
            AmityEventResponseStatus.NOT_GOING -> false
            else -> null
        }
        isRsvpLoadingDelegate.value = false
    }
}
