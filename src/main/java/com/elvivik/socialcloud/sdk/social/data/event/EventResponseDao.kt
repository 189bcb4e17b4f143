package com.elvivik.socialcloud.sdk.social.data.event

import androidx.room.Dao
import androidx.room.Query

import com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

import io.reactivex.rxjava3.core.Flowable

import org.joda.time.DateTime

/**
 * RSVP responses are stored in the events table and keyed by rsvpId.
 */
@Dao
internal abstract class EventResponseDao : EkoObjectDao<EventResponseEntity>() {

    fun getEventResponse(rsvpId: String): Flowable<EventResponseEntity> {
        return getEventResponseImpl(rsvpId)
    }

    @Query("SELECT * FROM events WHERE rsvpId = :rsvpId")
    abstract fun getEventResponseImpl(rsvpId: String): Flowable<EventResponseEntity>

    fun observeEventResponse(rsvpId: String): Flowable<List<EventResponseEntity>> {
        return observeEventResponseImpl(rsvpId)
    }

    @Query("SELECT * FROM events WHERE rsvpId = :rsvpId")
    abstract fun observeEventResponseImpl(rsvpId: String): Flowable<List<EventResponseEntity>>

    override fun getByIdNow(id: String): EventResponseEntity? {
        return getByIdNowImpl(id)
    }

    /**
     * Returns null when no row has this rsvpId.
     */
    @Query("SELECT * FROM events WHERE rsvpId = :rsvpId LIMIT 1")
    abstract fun getByIdNowImpl(rsvpId: String): EventResponseEntity?

    override fun getByIdsNow(ids: List<String>): List<EventResponseEntity>? {
        return getByIdsNowImpl(ids)
    }

    @Query("SELECT * FROM events WHERE rsvpId IN (:rsvpIds)")
    abstract fun getByIdsNowImpl(rsvpIds: List<String>): List<EventResponseEntity>?

    fun getByEventId(eventId: String): Flowable<List<EventResponseEntity>> {
        return getByEventIdImpl(eventId)
    }

    @Query("SELECT * FROM events WHERE eventId = :eventId")
    abstract fun getByEventIdImpl(eventId: String): Flowable<List<EventResponseEntity>>

    fun getByEventAndUser(eventId: String, userId: String): Flowable<EventResponseEntity> {
        return getByEventAndUserImpl(eventId, userId)
    }

    @Query("SELECT * FROM events WHERE eventId = :eventId AND userId = :userId LIMIT 1")
    abstract fun getByEventAndUserImpl(eventId: String, userId: String): Flowable<EventResponseEntity>

    fun deleteById(rsvpId: String) {
        deleteByIdImpl(rsvpId)
    }

    /**
     * The affected-row count is discarded by deleteById, so deleting a missing id is silent.
     */
    @Query("DELETE FROM events WHERE rsvpId = :rsvpId")
    abstract fun deleteByIdImpl(rsvpId: String): Int

    fun deleteByEventId(eventId: String) {
        deleteByEventIdImpl(eventId)
    }

    @Query("DELETE FROM events WHERE eventId = :eventId")
    abstract fun deleteByEventIdImpl(eventId: String): Int

    @Query("DELETE FROM events")
    abstract override fun deleteAll()

    // Touches the row so that observers of it emit again
    @Query("UPDATE events SET rsvpId = rsvpId WHERE rsvpId = :rsvpId")
    abstract fun notifyChanges(rsvpId: String)


    /**
     * A null status turns the status filter off, so responses of any status can match.
     */
    fun getLatestEventResponse(eventId: String, status: String?, hash: Int, nonce: Int, now: DateTime): Flowable<EventResponseEntity> {
        return getLatestEventResponseImpl(eventId, status != null, status, hash, nonce, now)
    }

    /**
     * With nonce 0, any row matches, and "IS" also matches rows whose nonce is NULL; the newest
     * updatedAt wins. With nonce above 0, only rows with nonce equal to nonce-1 match, and the
     * earliest orderChangedAt wins.
     */
    @Query(
        """
        SELECT e.* FROM events AS e
        WHERE e.eventId = :eventId        
        AND CASE WHEN :isFilterByStatus THEN e.status = :status ELSE 1 END        
        AND e.nonce is (CASE WHEN :nonce = 0 THEN (e.nonce) ELSE (:nonce-1) END)
        ORDER BY case when :nonce = 0 then e.updatedAt END desc,
        case when :nonce > 0 then e.orderChangedAt END asc
        LIMIT 1
"""
    )
    abstract fun getLatestEventResponseImpl(eventId: String, isFilterByStatus: Boolean, status: String?, hash: Int, nonce: Int, now: DateTime): Flowable<EventResponseEntity>

}
