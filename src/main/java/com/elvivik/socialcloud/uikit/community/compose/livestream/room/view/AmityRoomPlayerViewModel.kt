/*
 * Holds one RoomPlayerState flow for the player page, fed by Rx chains in a shared
 * CompositeDisposable. setPost loads the post once and starts two streams on its room: one for the
 * room itself and one for its chat channel. Each room emission goes through onRoom. LIVE starts
 * watch tracking; ENDED or RECORDED stops it and fetches recorded URLs; the first emission also
 * hooks up invitations. Watch time is kept in plain fields, moved by resumeWatchTracking and
 * pauseWatchTracking, and sent by updateCurrentWatchSession. onCleared stops tracking before
 * disposing.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import com.elvivik.socialcloud.sdk.core.util.JwtTokenDecoder
import com.elvivik.socialcloud.sdk.model.core.events.AmityRoomEvents
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomStatus
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.FetchRoomUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.GetBroadcasterDataUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.GetRecordedUrlsUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.GetRoomUseCase
import com.elvivik.socialcloud.sdk.video.domain.room.LeaveRoomUseCase
import com.elvivik.socialcloud.uikit.common.model.AmityReactionType
import com.elvivik.socialcloud.uikit.community.compose.livestream.chat.FloatingReaction
import io.livekit.android.room.Room
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * The room player of a room post: follows the room, records the viewer's watch session while the
 * room is live (its seconds counted while the live player plays), shows the recorded URLs once the
 * room has ended, the user's co-host invitation (accepting it joins the room as a streamer with
 * the co-host token and URL), live reactions floating over the room, the products tagged in the
 * post, and subscribes to the room's chat channel.
 */
class AmityRoomPlayerViewModel : ViewModel() {

    internal val _uiState = MutableStateFlow(RoomPlayerState())
    val uiState: StateFlow<RoomPlayerState> = _uiState.asStateFlow()

    private val disposables = CompositeDisposable()

    // watch tracking
    internal var watchSessionId: String? = null
    internal var watchTrackingJob: Job? = null
    internal var watchSessionStartTime: DateTime? = null
    /**
     * Starts true, so the first resume counts, and a pause before any resume does nothing.
     */
    internal var isWatchingPaused = true
    /**
     * Whole seconds banked from finished play spans; currentWatchSeconds adds the running span on
     * top.
     */
    internal var accumulatedWatchTimeSeconds = 0L
    /**
     * Epoch millis of the latest resume; null while paused.
     */
    internal var lastResumeTime: Long? = null
    /**
     * The room being tracked. It stops repeated LIVE emissions of the same room from starting
     * another session.
     */
    internal var watchingRoomId: String? = null

    /** Loads the room post and follows its room. */
    fun setPost(postId: String) {
        // Runs once per view model. Once a post is loaded, later calls do nothing, even with
        // another id.
        if (_uiState.value.post != null) return
        val post = PostGetUseCase().execute(postId) ?: return
        // A missing post, or one that is not a room post, leaves the state untouched.
        val roomId = (post.data as? AmityPost.Data.ROOM)?.roomId ?: return
        _uiState.update { it.copy(post = post, taggedProducts = post.productTags.mapNotNull { tag -> tag.product }) }
        // GetRoomUseCase is subscribed only after the fetch finishes. onErrorComplete lets it run
        // even when the fetch fails.
        disposables.add(
            FetchRoomUseCase().execute(roomId).onErrorComplete()
                .andThen(GetRoomUseCase().execute(roomId))
                .subscribe({ room -> onRoom(room) }, { Log.e(TAG, "room $roomId", it) })
        )
        // Second stream on the room, for chat. Only a changed, non-empty channel id goes on.
        // switchMapSingle drops a pending channel lookup when a new id arrives, and the channel
        // found is passed to SubscribeToSubChannelMapper.
        disposables.add(
            GetRoomUseCase().execute(roomId)
                .map(ObserveRoomChannelIdMapper)
                .distinctUntilChanged()
                .filter { it.isNotEmpty() }
                .doOnNext { channelId -> _uiState.update { it.copy(channelId = channelId) } }
                .switchMapSingle { AmityChatClient.newChannelRepository().getChannel(it).firstOrError() }
                .flatMapCompletable(SubscribeToSubChannelMapper)
                .subscribe({}, SubscribeSubChannelErrorConsumer)
        )
    }

    private fun onRoom(room: AmityRoom) {
        // Read before the update, because afterwards the room is always set.
        val first = _uiState.value.room == null
        _uiState.update { it.copy(room = room) }
        when (room.getStatus()) {
            // Repeated LIVE emissions are absorbed by the watchingRoomId check in
            // startWatchTracking.
            AmityRoomStatus.LIVE -> startWatchTracking(room)
            AmityRoomStatus.ENDED, AmityRoomStatus.RECORDED -> {
                stopWatchTracking()
                // Returns early once URLs are stored, so later ENDED or RECORDED emissions do not
                // fetch again.
                observeRecordedUrls(room.getRoomId())
            }
            else -> {}
        }
        if (first) {
            // Invitation streams are set up once, from the first room seen.
            observeInvitation(room)
        }
    }

    private fun observeRecordedUrls(roomId: String) {
        if (_uiState.value.recordedUrls.isNotEmpty()) return
        disposables.add(
            GetRecordedUrlsUseCase().execute(roomId)
                .subscribeOn(Schedulers.io())
                .subscribe(ObserveRecordedUrlsConsumer(this, roomId)) { Log.e(TAG, "recorded urls $roomId", it) }
        )
    }

    private fun observeInvitation(room: AmityRoom) {
        disposables.add(
            room.getInvitation()
                .subscribeOn(Schedulers.io())
                .subscribe({ invitations ->
                    val mine = invitations.firstOrNull { it.invitedUserId == AmityCoreClient.getUserId() }
                    // Only an invitation to the signed-in user counts. If none is found, null is
                    // stored, clearing any earlier one.
                    _uiState.update { it.copy(invitation = mine) }
                }, ObserveInvitationErrorConsumer)
        )
        disposables.add(room.observeInvitation().subscribe(SubscribeRoomRTInvitationConsumer, ObserveInvitationErrorConsumer))
    }

    // watch session

    private fun startWatchTracking(room: AmityRoom) {
        if (watchingRoomId == room.getRoomId()) return
        watchingRoomId = room.getRoomId()
        val startedAt = DateTime.now()
        watchSessionStartTime = startedAt
        // Each newly tracked room's session counts from zero seconds, starting at startedAt.
        accumulatedWatchTimeSeconds = 0
        disposables.add(
            room.analytics().createWatchSession(startedAt)
                .doOnError { Log.e(TAG, "watch session of ${room.getRoomId()}", it) }
                .subscribe(StartWatchTrackingConsumer(this), StartWatchTrackingErrorConsumer(this))
        )
    }

    /** The live player plays: the session's seconds count from now. */
    fun resumeWatchTracking() {
        // A repeated resume keeps the first start time, so one span is never counted twice.
        if (!isWatchingPaused) return
        isWatchingPaused = false
        lastResumeTime = System.currentTimeMillis()
    }

    /** The live player stopped playing: the seconds since the last resume are added. */
    fun pauseWatchTracking() {
        if (isWatchingPaused) return
        // Example: 12 seconds banked, resumed 7500 ms ago. 12 + 7500 / 1000 = 19; integer division
        // drops the half second.
        accumulatedWatchTimeSeconds = currentWatchSeconds()
        lastResumeTime = null
        isWatchingPaused = true
    }

    private fun currentWatchSeconds(): Long =
        accumulatedWatchTimeSeconds + (lastResumeTime?.let { (System.currentTimeMillis() - it) / 1000 } ?: 0)

    /** Records the session's watched seconds up to now. */
    internal fun updateCurrentWatchSession() {
        // Without a session id (none stored yet, or cleared by stopWatchTracking), nothing is
        // sent.
        val sessionId = watchSessionId ?: return
        val room = _uiState.value.room ?: return
        // This subscription is not added to disposables, so clearing them does not cancel it.
        room.analytics().updateWatchSession(sessionId, currentWatchSeconds(), DateTime.now())
            .subscribe({}, { Log.e(TAG, "watch session $sessionId", it) })
    }

    private fun stopWatchTracking() {
        if (watchSessionId == null) return
        // Order matters. Pausing banks the running span before the final update reads
        // currentWatchSeconds, and the id is cleared only after that update has used it.
        pauseWatchTracking()
        watchTrackingJob?.cancel()
        updateCurrentWatchSession()
        watchSessionId = null
        watchTrackingJob = null
    }

    // live reactions

    /** Sends a live reaction to the room post and floats it over the room. */
    fun sendReaction(reaction: AmityReactionType, floatingReactions: SnapshotStateList<FloatingReaction>) {
        val state = _uiState.value
        val post = state.post ?: return
        val room = state.room ?: return
        // The result of creating the reaction is not observed. observeReactions skips the user's
        // own reactions, so this one floats only once.
        AmityCoreClient.newLiveReactionRepository()
            .createRoomReaction(room.getRoomId(), post.postId, AmityLiveReactionReferenceType.POST, reaction.name)
        viewModelScope.launch { addFloatingReactionOnMain(floatingReactions, reaction) }
    }

    /** Floats the reactions that others send to the room post. */
    fun observeReactions(reactionTypes: List<AmityReactionType>, floatingReactions: SnapshotStateList<FloatingReaction>) {
        val post = _uiState.value.post ?: return
        disposables.add(
            AmityCoreClient.newLiveReactionRepository()
                .getReactions(post.postId, AmityLiveReactionReferenceType.POST)
                .subscribe({ reactions ->
                    reactions.filter { it.userId != AmityCoreClient.getUserId() }.forEach { live ->
                        reactionTypes.firstOrNull { it.name == live.reactionName }?.let {
                            // Only reactions whose name matches a known type float; others are
                            // ignored.
                            viewModelScope.launch { addFloatingReactionOnMain(floatingReactions, it) }
                        }
                    }
                }, { Log.e(TAG, "live reactions", it) })
        )
    }

    // co-host

    fun setIsStreamerMode(isStreamerMode: Boolean) {
        _uiState.update { it.copy(isStreamerMode = isStreamerMode) }
    }

    fun setLiveKitRoom(room: Room) {
        // Identity check: the same Room handed in again emits no new state.
        if (_uiState.value.liveKitRoom !== room) _uiState.update { it.copy(liveKitRoom = room) }
    }

    /** Accepts the user's co-host invitation, then joins the room as a streamer. */
    fun acceptInvitation(
        invitation: AmityInvitation,
        onJoinedCompleted: (AmityRoomBroadcastData, CoroutineScope) -> Unit,
        onJoinedFailed: (String) -> Unit,
    ) {
        disposables.add(
            InvitationRepository().acceptInvitation(invitation.uniqueId())
                .subscribe({
                    // The invitation is cleared so the dialog cannot reappear, streamer mode turns
                    // on, and joinRoom fetches the broadcast data. A failed accept sends its
                    // message to onJoinedFailed.
                    _uiState.update { it.copy(invitation = null) }
                    setIsStreamerMode(true)
                    joinRoom(onJoinedCompleted, onJoinedFailed)
                }, { onJoinedFailed(it.message.orEmpty()) })
        )
    }

    fun rejectInvitation(invitation: AmityInvitation) {
        // Cleared before the server call, so the dialog hides whether or not the rejection
        // succeeds.
        _uiState.update { it.copy(invitation = null) }
        disposables.add(InvitationRepository().rejectInvitation(invitation.uniqueId()).subscribe({}, RejectInvitationErrorConsumer))
    }

    /** Gets the room's broadcast data to stream in it (a participant only). */
    fun joinRoom(
        onJoinedCompleted: (AmityRoomBroadcastData, CoroutineScope) -> Unit,
        onJoinedFailed: (String) -> Unit,
    ) {
        // Without a room or post, neither callback is called.
        val room = _uiState.value.room ?: return
        val post = _uiState.value.post ?: return
        // doOnSuccess runs JoinRoomBroadcastConsumer on the data before JoinRoomReadyConsumer
        // receives it.
        disposables.add(
            GetBroadcasterDataUseCase().execute(room.getRoomId())
                .subscribeOn(Schedulers.io())
                .doOnSuccess(JoinRoomBroadcastConsumer(room, this, post))
                .subscribe(JoinRoomReadyConsumer(room, onJoinedCompleted, this), JoinRoomErrorConsumer(room, onJoinedFailed))
        )
    }

    /** Logs the claims of the co-host token (never the token itself). */
    internal fun logTokenClaims(token: String) {
        // runCatching stops a malformed token from throwing; only the decoded user id and times
        // are logged.
        runCatching { JwtTokenDecoder.decode(token) }
            .onSuccess { Log.d("AmityCohostTrace", "token: userId=${it.userId} issuedAt=${it.issuedAt} expiresAt=${it.expiresAt}") }
            .onFailure { Log.w("AmityCohostTrace", "token: not a decodable JWT (${it.message})") }
    }

    internal fun setupCoHostTokenOrUrl(broadcastData: AmityRoomBroadcastData) {
        _uiState.update { it.copy(broadcastData = broadcastData) }
    }

    /** Subscribes to the room's streamer events while the user streams in it. */
    internal fun subscribeRoomStreamerRT(room: AmityRoom, post: AmityPost) {
        disposables.add(room.subscription(AmityRoomEvents.STREAMER).subscribeTopic().subscribe({}, SubscribeStreamerErrorConsumer))
    }

    /** Leaves the room as a co-host. */
    fun leaveRoom(onLeft: () -> Unit) {
        val room = _uiState.value.room ?: return
        // Disconnected before the leave request, so the connection is dropped even if leaving
        // fails. Streamer mode turns off only on success.
        _uiState.value.liveKitRoom?.disconnect()
        disposables.add(
            LeaveRoomUseCase().execute(room.getRoomId())
                .subscribe({
                    setIsStreamerMode(false)
                    onLeft()
                }, LeaveRoomErrorConsumer(room.getRoomId(), onLeft))
        )
    }

    override fun onCleared() {
        // stopWatchTracking runs first so its final update is sent; that update is outside
        // disposables. clear then disposes the rest.
        stopWatchTracking()
        disposables.clear()
    }

    private companion object {
        const val TAG = "AmityRoomPlayer"
    }
}
