/*
 * Joins the page's existing LiveKit room as a co-host with the broadcast URL and token, then
 * updates the shared Compose flags. A missing room or a failed connect clears isStarting and shows
 * the cannot-start dialog. Only a failed connect also turns streamer mode off.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun connectCoHost(data: com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData.CoHosts, viewModel: AmityRoomPlayerViewModel, uiState: State<RoomPlayerState>, isStarting: MutableState<Boolean>, showCannotStartLivestreamDialog: MutableState<Boolean>) {
    val room = uiState.value.liveKitRoom
    android.util.Log.d("AmityCohostTrace", "connect: attempting cohost connect room=" + (room?.let { "instance@" + System.identityHashCode(it) + " state=" + it.state } ?: "null") + " url=" + data.coHostUrl + " tokenLength=" + data.coHostToken.length)
    if (room == null) {
        android.util.Log.e("AmityCohostTrace", "connect: liveKitRoom is null, cannot connect")
        isStarting.value = false
        showCannotStartLivestreamDialog.value = true
        return
    }
    // Any state other than DISCONNECTED, such as connecting or connected, returns without touching
    // the flags, so repeat calls do not reconnect.
    if (room.state != io.livekit.android.room.Room.State.DISCONNECTED) {
        android.util.Log.w("AmityCohostTrace", "connect: skipping, room not disconnected (state=" + room.state + ")")
        return
    }
    try {
        room.connect(data.coHostUrl, data.coHostToken)
        android.util.Log.d("AmityCohostTrace", "connect: cohost connect succeeded")
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Throwable) {
        android.util.Log.e("AmityCohostTrace", "connect: cohost connect failed", e)
        // Errors from disconnect are only logged, so the flag reset below still runs.
        try { room.disconnect() } catch (ignored: Throwable) { android.util.Log.w("AmityCohostTrace", "connect: disconnect after failure errored", ignored) }
        // Fall back to viewer mode: clear the loading state and surface the
        // cannot-start dialog so the user knows the co-host couldn't join.
        isStarting.value = false
        viewModel.setIsStreamerMode(false)
        showCannotStartLivestreamDialog.value = true
    }
}
