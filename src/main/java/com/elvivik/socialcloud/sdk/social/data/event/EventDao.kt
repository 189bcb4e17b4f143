/*
 * Room access to the event table. Each public method calls an abstract @Query method whose body
 * Room generates, and getByIdNow, getByIdsNow and deleteAll fill in the EkoObjectDao contract.
 * getLatestEvent turns each nullable filter into a flag and value pair so one fixed query can
 * switch filters on and off.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import androidx.room.Dao
import androidx.room.Query

import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

import io.reactivex.rxjava3.core.Flowable

import org.joda.time.DateTime

/**
 * Room generates the bodies of the abstract methods.
 */
@Dao
internal abstract class EventDao : EkoObjectDao<EventEntity>() {

    fun getEvent(eventId: String): Flowable<EventEntity> {
        return getEventImpl(eventId)
    }

    /**
     * Room's Flowable of a single row emits nothing while no row matches.
     */
    @Query("SELECT * FROM event WHERE eventId = :eventId LIMIT 1")
    abstract fun getEventImpl(eventId: String): Flowable<EventEntity>

    fun observeEvent(eventId: String): Flowable<List<EventEntity>> {
        return observeEventImpl(eventId)
    }

    /**
     * Unlike getEvent, this emits an empty list when the row is missing or deleted, so observers
     * see that case.
     */
    @Query("SELECT * FROM event WHERE eventId = :eventId")
    abstract fun observeEventImpl(eventId: String): Flowable<List<EventEntity>>

    override fun getByIdNow(id: String): EventEntity? {
        return getByIdNowImpl(id)
    }

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM event WHERE eventId = :eventId LIMIT 1")
    abstract fun getByIdNowImpl(eventId: String): EventEntity?

    override fun getByIdsNow(ids: List<String>): List<EventEntity> {
        return getByIdsNowImpl(ids)
    }

    /**
     * Room expands :eventIds into one bound value per id; an empty list matches nothing.
     */
    @Query("SELECT * FROM event WHERE eventId IN (:eventIds)")
    abstract fun getByIdsNowImpl(eventIds: List<String>): List<EventEntity>

    /**
     * The newest event of the query that is not listed in its stream yet (hash and nonce); a null
     * filter value turns that filter off.
     */
    fun getLatestEvent(
        originType: String?,
        originId: String?,
        userId: String?,
        status: String?,
        type: String?,
        hash: Int,
        nonce: Int,
        now: DateTime,
        sortBy: String,
        orderBy: String,
    ): Flowable<EventEntity> {
        // Each null filter passes false, which makes its "(flag = 0 OR …)" clause true for every
        // row. For example, originType "community" with the rest null filters on originType alone.
        return getLatestEventImpl(
            originType != null, originType,
            originId != null, originId,
            userId != null, userId,
            status != null, status,
            type != null, type,
            hash, nonce, now, sortBy, orderBy
        )
    }

    /**
     * Only rows updated after now and not yet listed under this hash and nonce in amity_paging_id
     * qualify. In each CASE, only the branch whose sortBy and orderBy match (compared with 'asc'
     * and 'desc' in lower case) yields values, and the others are NULL for every row. So sortBy
     * "createdAt" with orderBy "desc" orders by createdAt DESC. An unmatched pair leaves the order
     * undefined before LIMIT 1.
     */
    @Query(
        "SELECT * FROM event WHERE (:isFilterByOriginType = 0 OR originType = :originType) AND (:isFilterByOriginId = 0 OR originId = :originId) AND (:isFilterByUserId = 0 OR userId = :userId) AND (:isFilterByStatus = 0 OR status = :status) AND (:isFilterByType = 0 OR type = :type) AND updatedAt > :now AND eventId NOT IN (SELECT id FROM amity_paging_id WHERE hash = :hash AND nonce = :nonce) ORDER BY CASE WHEN :sortBy = 'startTime' AND :orderBy = 'asc' THEN startTime END ASC, CASE WHEN :sortBy = 'startTime' AND :orderBy = 'desc' THEN startTime END DESC, CASE WHEN :sortBy = 'createdAt' AND :orderBy = 'asc' THEN createdAt END ASC, CASE WHEN :sortBy = 'createdAt' AND :orderBy = 'desc' THEN createdAt END DESC LIMIT 1"
    )
    /**
     * Room binds each Boolean as 1 or 0, which the "= 0" tests rely on.
     */
    abstract fun getLatestEventImpl(
        isFilterByOriginType: Boolean, originType: String?,
        isFilterByOriginId: Boolean, originId: String?,
        isFilterByUserId: Boolean, userId: String?,
        isFilterByStatus: Boolean, status: String?,
        isFilterByType: Boolean, type: String?,
        hash: Int, nonce: Int, now: DateTime, sortBy: String?, orderBy: String?,
    ): Flowable<EventEntity>

    /**
     * Clears the whole table.
     */
    @Query("DELETE FROM event")
    abstract override fun deleteAll()

    fun deleteById(eventId: String) {
        deleteByIdImpl(eventId)
    }

    /**
     * Returns the number of rows deleted, which deleteById drops.
     */
    @Query("DELETE FROM event WHERE eventId = :eventId")
    abstract fun deleteByIdImpl(eventId: String): Int

    // Touches the row so that observers of it emit again
    @Query("UPDATE event SET eventId = :id WHERE eventId = :id")
    abstract fun notifyChanges(id: String)
}
