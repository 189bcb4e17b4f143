/*
 * Backs the event detail page. It offers the event and the current user as flows, and reads and
 * writes the member's RSVP with RxJava calls. Their results reach the page through the consumers
 * it passes in. Every subscription goes into one disposable bag, which onCleared empties.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.detail

import androidx.lifecycle.ViewModel
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

class AmityEventDetailPageViewModel : ViewModel() {

    private val disposables = CompositeDisposable()
    private val _isEventDeleted = MutableStateFlow(false)

    /** Turns true once the event can no longer be read (deleted, or gone from the server). */
    val isEventDeleted: StateFlow<Boolean> = _isEventDeleted

    /**
     * Any error ends this flow and marks the event as deleted. The page watches isEventDeleted
     * rather than the failure itself.
     */
    fun getEvent(eventId: String): Flow<AmityEvent> =
        AmitySocialClient.newEventRepository().getEvent(eventId).asFlow()
            .catch { _isEventDeleted.value = true }

    fun getCurrentUser(): Flow<AmityUser> =
        AmityCoreClient.getCurrentUser().asFlow().catch(CurrentUserErrorHandler()::invoke)

    fun getMyRSVP(event: AmityEvent, onResponse: Consumer<AmityEventResponse>, onError: Consumer<Throwable>) {
        // Does the work off the main thread and calls the consumers on the main thread, where they
        // touch the page's Compose state.
        event.getMyRSVP().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(onResponse, onError).let(disposables::add)
    }

    /** The member's first answer creates the RSVP; later ones update it. */
    fun rsvp(
        event: AmityEvent,
        answered: Boolean?,
        status: AmityEventResponseStatus,
        onResponse: Consumer<AmityEventResponse>,
        onError: Consumer<Throwable>,
    ) {
        // answered is the page's current answer: null means there is none yet, so the RSVP is
        // created; true or false both lead to an update.
        val request = if (answered == null) event.createRSVP(status) else event.updateRSVP(status)
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(onResponse, onError).let(disposables::add)
    }

    override fun onCleared() {
        // Disposes of any RSVP read or write still pending.
        disposables.clear()
    }
}
