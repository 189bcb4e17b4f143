package com.elvivik.socialcloud.sdk.api.video.room.analytics

import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.video.data.watch.WatchSessionRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * The analytics of a room, from AmityRoom.analytics: the watch sessions of the room's viewers,
 * kept in the local store (pending sync) as they are watched.
 */
class AmityRoomAnalytics internal constructor(private val room: AmityRoom) {

    /**
     * Starts a watch session of the room at [startedAt]; gives the new session's id.
     */
    fun createWatchSession(startedAt: DateTime): Single<String> = Single.fromCallable {
        val sessionId = ObjectId.get().toHexString()
        WatchSessionRepository().createWatchSession(sessionId, room.getRoomId(), startedAt)
        sessionId
    }.subscribeOn(Schedulers.io())

    /**
     * Records the seconds watched in the session up to [endedAt].
     */
    fun updateWatchSession(sessionId: String, duration: Long, endedAt: DateTime): Completable =
        WatchSessionRepository().getById(sessionId).firstOrError()
            .flatMapCompletable { session ->
                Completable.fromAction {
                    session.watchSeconds = duration
                    session.endTime = endedAt
                    WatchSessionRepository().updateWatchSession(session)
                }
            }.subscribeOn(Schedulers.io())
}
