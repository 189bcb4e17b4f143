/*
 * Moves the create-room page through its statuses. goLive goes from SETUP to STARTING, then on the
 * io scheduler creates the room, posts it to the target and fetches the broadcaster data. It then
 * publishes a LIVE state, or returns to SETUP with a snackbar. endLive goes from LIVE to ENDING,
 * disconnects the LiveKit room stored in the state and stops the room, ending on ENDED or back on
 * LIVE. Every subscription goes into one CompositeDisposable, which is cleared with the view
 * model.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.create

import android.util.Log
import androidx.lifecycle.ViewModel
import com.elvivik.socialcloud.sdk.social.domain.post.create.RoomPostCreateUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.CreateRoomUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.GetBroadcasterDataUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.StopRoomUseCase
import com.elvivik.socialcloud.uikit.common.eventbus.AmityUIKitSnackbar
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.create.model.AmityCreateRoomPageUiState
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.create.model.AmityCreateRoomPageUiState.Status
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostTargetType
import io.livekit.android.room.Room
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Going live in a target: creates the room, its room post in the target, then gets the broadcast
 * data to stream with; ending stops the room.
 */
class AmityCreateRoomPageViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(AmityCreateRoomPageUiState())
    val uiState: StateFlow<AmityCreateRoomPageUiState> = _uiState.asStateFlow()
    /**
     * Holds every chain, including the stop-room cleanup that a failed go-live adds. Clearing it
     * in onCleared stops late callbacks from touching the state.
     */
    private val disposables = CompositeDisposable()

    /**
     * The calls run in order: the post needs the room's id, and broadcaster data is requested only
     * once the post exists. A failure at any step reaches the one error handler. On success, the
     * newly built state carries over any liveKitRoom that setLiveKitRoom has already stored.
     */
    fun goLive(targetId: String, targetType: AmityPostTargetType, title: String, description: String) {
        _uiState.update { it.copy(status = Status.STARTING) }
        disposables.add(
            CreateRoomUseCase().execute(title, description, null, null, true, null, emptyList())
                .flatMap { room ->
                    RoomPostCreateUseCase().execute(
                        targetType = targetType.apiKey,
                        targetId = targetId,
                        roomId = room.getRoomId(),
                        text = description,
                        title = title,
                        metadata = null,
                        mentionUserIds = null,
                        hashtags = null,
                        productTags = null,
                        pinnedProductId = null,
                    ).flatMap { post ->
                        GetBroadcasterDataUseCase().execute(room.getRoomId()).map { data ->
                            AmityCreateRoomPageUiState(room = room, post = post, broadcastData = data, status = Status.LIVE)
                        }
                    }.doOnError {
                        // Reached only after the room exists and its post or broadcast data has
                        // failed; a failed room creation skips this. The stop is fire-and-forget
                        // and its own error is only logged. The original error still goes on to
                        // the subscriber.
                        disposables.add(
                            StopRoomUseCase().execute(room.getRoomId())
                                .subscribeOn(Schedulers.io())
                                .subscribe({}, { stopError -> Log.e(TAG, "stop room", stopError) })
                        )
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ live ->
                    _uiState.update { live.copy(liveKitRoom = it.liveKitRoom) }
                }, { error ->
                    Log.e(TAG, "go live", error)
                    // Back to SETUP so the user can try again. Room, post and broadcast data are
                    // left as they were, which on a first attempt is the empty initial state.
                    _uiState.update { it.copy(status = Status.SETUP) }
                    AmityUIKitSnackbar.publishSnackbarErrorMessage(error.message.orEmpty())
                })
        )
    }

    fun setLiveKitRoom(room: Room) {
        // The identity check (!==) means handing in the same Room again emits no new state; only a
        // different instance replaces the stored one.
        if (_uiState.value.liveKitRoom !== room) _uiState.update { it.copy(liveKitRoom = room) }
    }

    fun endLive() {
        // Without a created room there is nothing to stop, so calling endLive before goLive
        // succeeds changes nothing, including the status.
        val room = _uiState.value.room ?: return
        _uiState.update { it.copy(status = Status.ENDING) }
        // The LiveKit connection is dropped before the server call. If stopping fails and the
        // status returns to LIVE, the connection stays dropped.
        _uiState.value.liveKitRoom?.disconnect()
        disposables.add(
            StopRoomUseCase().execute(room.getRoomId())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    _uiState.update { it.copy(status = Status.ENDED) }
                }, { error ->
                    _uiState.update { it.copy(status = Status.LIVE) }
                    AmityUIKitSnackbar.publishSnackbarErrorMessage(error.message.orEmpty())
                })
        )
    }

    override fun onCleared() {
        // Disposes the running chains, so a goLive or endLive still in flight never updates the
        // state or publishes a snackbar afterwards.
        disposables.clear()
    }

    private companion object {
        const val TAG = "AmityCreateRoomPage"
    }
}
