package com.elvivik.socialcloud.sdk.social.data.storytarget

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
internal abstract class StoryTargetDao : EkoObjectDao<StoryTargetEntity>() {

    @Query("DELETE FROM storyTarget")
    abstract override fun deleteAll()

    override fun getByIdNow(id: String): StoryTargetEntity? = getByIdNowImpl(id)

    @Query("SELECT * FROM storyTarget WHERE uniqueId = :uniqueId LIMIT 1")
    abstract fun getByIdNowImpl(uniqueId: String): StoryTargetEntity?

    override fun getByIdsNow(ids: List<String>): List<StoryTargetEntity> = getByIdsNowImpl(ids)

    @Query("SELECT * FROM storyTarget WHERE uniqueId IN (:uniqueIds)")
    abstract fun getByIdsNowImpl(uniqueIds: List<String>): List<StoryTargetEntity>

    /**
     * The keys of the stored targets whose last story (posted here or known from the server)
     * expires after [date]; with [isUnseenOnly], only those with a story still unseen.
     */
    @Query("SELECT uniqueId FROM storyTarget WHERE (:isUnseenOnly = 0 OR hasUnseen = 1) AND COALESCE(localLastStoryExpiresAt, lastStoryExpiresAt) > :date")
    abstract fun findCacheKeys(isUnseenOnly: Boolean, date: DateTime): List<String>

    /**
     * The newest target of a stream (hash and nonce), updated after [now], that the stream does
     * not list yet; a null [hasUnseen] takes seen and unseen targets alike.
     */
    fun getLatestStoryTarget(hasUnseen: Boolean?, hash: Int, nonce: Int, now: DateTime): Flowable<StoryTargetEntity> =
        getLatestStoryTargetImpl(hasUnseen != null, hasUnseen ?: false, hash, nonce, now)

    @Query("SELECT * FROM storyTarget WHERE (:isFilterBySeen = 0 OR hasUnseen = :hasUnseen) AND updatedAt > :now AND uniqueId NOT IN (SELECT id FROM amity_paging_id WHERE hash = :hash AND nonce = :nonce) ORDER BY updatedAt DESC LIMIT 1")
    abstract fun getLatestStoryTargetImpl(
        isFilterBySeen: Boolean, hasUnseen: Boolean, hash: Int, nonce: Int, now: DateTime,
    ): Flowable<StoryTargetEntity>
}
