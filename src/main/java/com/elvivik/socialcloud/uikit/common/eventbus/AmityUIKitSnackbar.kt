package com.elvivik.socialcloud.uikit.common.eventbus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The UI kit's snackbar bus: code without a page at hand (Rx consumers, view models) publishes a
 * message, and the page on screen (AmityBasePage) shows it.
 */
object AmityUIKitSnackbar {

    data class Event(val message: String, val isError: Boolean)

    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 16)
    val events: SharedFlow<Event> = _events

    fun publishSnackbarMessage(message: String) {
        _events.tryEmit(Event(message, isError = false))
    }

    fun publishSnackbarErrorMessage(message: String) {
        _events.tryEmit(Event(message, isError = true))
    }
}
