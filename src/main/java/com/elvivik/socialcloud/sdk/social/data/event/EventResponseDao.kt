/*
 * Room DAO for the event_response table, whose rows are keyed by rsvpId. Each public method
 * forwards to an abstract @Query method with an Impl suffix that Room implements. Queries
 * returning Flowable re-emit whenever the table changes. The delete wrappers drop the affected-row
 * count. getLatestEventResponse joins against amity_paging_id to find the newest response that a
 * paging stream, identified by hash and nonce, has not listed yet.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import androidx.room.Dao
import androidx.room.Query

import com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

import io.reactivex.rxjava3.core.Flowable

import org.joda.time.DateTime

@Dao
internal abstract class EventResponseDao : EkoObjectDao<EventResponseEntity>() {

    /**
     * Room's single-row Flowable emits nothing while no row matches, so subscribers simply wait
     * until the response exists.
     */
    fun getEventResponse(rsvpId: String): Flowable<EventResponseEntity> {
        return getEventResponseImpl(rsvpId)
    }

    @Query("SELECT * FROM event_response WHERE rsvpId = :rsvpId")
    abstract fun getEventResponseImpl(rsvpId: String): Flowable<EventResponseEntity>

    /**
     * Same query as getEventResponse but as a list, which emits an empty list when the row is
     * absent, so observers can see a deletion.
     */
    fun observeEventResponse(rsvpId: String): Flowable<List<EventResponseEntity>> {
        return observeEventResponseImpl(rsvpId)
    }

    @Query("SELECT * FROM event_response WHERE rsvpId = :rsvpId")
    abstract fun observeEventResponseImpl(rsvpId: String): Flowable<List<EventResponseEntity>>

    override fun getByIdNow(id: String): EventResponseEntity? {
        return getByIdNowImpl(id)
    }

    /**
     * Synchronous one-shot read that returns null when no row has this rsvpId.
     */
    @Query("SELECT * FROM event_response WHERE rsvpId = :rsvpId LIMIT 1")
    abstract fun getByIdNowImpl(rsvpId: String): EventResponseEntity?

    override fun getByIdsNow(ids: List<String>): List<EventResponseEntity>? {
        return getByIdsNowImpl(ids)
    }

    @Query("SELECT * FROM event_response WHERE rsvpId IN (:rsvpIds)")
    abstract fun getByIdsNowImpl(rsvpIds: List<String>): List<EventResponseEntity>?

    fun getByEventId(eventId: String): Flowable<List<EventResponseEntity>> {
        return getByEventIdImpl(eventId)
    }

    /**
     * Lists every stored response of one event. When ids are built as eventId_userId, each user
     * has at most one row.
     */
    @Query("SELECT * FROM event_response WHERE eventId = :eventId")
    abstract fun getByEventIdImpl(eventId: String): Flowable<List<EventResponseEntity>>

    fun getByEventAndUser(eventId: String, userId: String): Flowable<EventResponseEntity> {
        return getByEventAndUserImpl(eventId, userId)
    }

    /**
     * LIMIT 1 makes this emit at most one row, even if several rows share the event and user.
     */
    @Query("SELECT * FROM event_response WHERE eventId = :eventId AND userId = :userId LIMIT 1")
    abstract fun getByEventAndUserImpl(eventId: String, userId: String): Flowable<EventResponseEntity>

    fun deleteById(rsvpId: String) {
        deleteByIdImpl(rsvpId)
    }

    @Query("DELETE FROM event_response WHERE rsvpId = :rsvpId")
    abstract fun deleteByIdImpl(rsvpId: String): Int

    fun deleteByEventId(eventId: String) {
        deleteByEventIdImpl(eventId)
    }

    @Query("DELETE FROM event_response WHERE eventId = :eventId")
    abstract fun deleteByEventIdImpl(eventId: String): Int

    @Query("DELETE FROM event_response")
    abstract override fun deleteAll()

    // Touches the row so that observers of it emit again
    @Query("UPDATE event_response SET rsvpId = :rsvpId WHERE rsvpId = :rsvpId")
    abstract fun notifyChanges(rsvpId: String)


    /**
     * A nullable status becomes a flag so that one query serves both cases. With null,
     * isFilterByStatus is false (0) and the status test passes for every row. With a non-null
     * status, only rows with exactly that status match.
     */
    fun getLatestEventResponse(eventId: String, status: String?, hash: Int, nonce: Int, now: DateTime): Flowable<EventResponseEntity> {
        return getLatestEventResponseImpl(eventId, status != null, status, hash, nonce, now)
    }

    /**
     * The newest response of the event updated after now that the stream (hash, nonce) does not
     * list yet.
     */
    @Query("SELECT * FROM event_response WHERE eventId = :eventId AND (:isFilterByStatus = 0 OR status = :status) AND updatedAt > :now AND rsvpId NOT IN (SELECT id FROM amity_paging_id WHERE hash = :hash AND nonce = :nonce) ORDER BY updatedAt DESC LIMIT 1")
    abstract fun getLatestEventResponseImpl(eventId: String, isFilterByStatus: Boolean, status: String?, hash: Int, nonce: Int, now: DateTime): Flowable<EventResponseEntity>

}
