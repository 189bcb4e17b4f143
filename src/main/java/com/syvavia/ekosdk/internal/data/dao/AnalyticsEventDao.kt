/*
 * Stores analytics events in analytics_event, reads the newest events for one user and sync
 * priority, counts them and trims the oldest.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity
import io.reactivex.rxjava3.core.Single

@Dao
internal abstract class AnalyticsEventDao : EkoObjectDao<AnalyticsEventEntity>() {

    @Query("select * from analytics_event where userId =:userId and syncPriority = :syncPriority order by createdAt desc limit :limit")
    abstract fun getAnalyticEvents(userId: String, syncPriority: String, limit: Int): Single<List<AnalyticsEventEntity>>

    /**
     * Counts the events of every user, not only one user's.
     */
    @Query("SELECT count(*) from analytics_event")
    abstract fun getAnalyticEventsCount(): Single<Int>

    override fun getByIdNow(id: String): AnalyticsEventEntity? {
        return getByIdNowImpl(id)
    }

    @Query("select * from analytics_event where userId = :id limit 1")
    abstract fun getByIdNowImpl(id: String): AnalyticsEventEntity?

    @Query("DELETE from analytics_event")
    abstract override fun deleteAll()

    /**
     * Deletes the single event with the earliest createdAt, and nothing on an empty table. The
     * subquery is needed because SQLite's DELETE takes no ORDER BY or LIMIT by default.
     */
    @Query("delete from analytics_event where eventId in (select eventId from analytics_event order by createdAt asc limit 1)")
    abstract fun deleteOldestEvent()
}
