package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
internal abstract class EkoCommunityDao : EkoObjectDao<CommunityEntity>() {

    @Query("DELETE FROM community")
    abstract override fun deleteAll()

    override fun getByIdNow(id: String): CommunityEntity? = getByIdNowImpl(id)

    @Query("SELECT * FROM community WHERE communityId = :communityId LIMIT 1")
    abstract fun getByIdNowImpl(communityId: String): CommunityEntity?

    @Query("SELECT * FROM community WHERE communityId = :communityId")
    abstract fun observeCommunity(communityId: String): Flowable<List<CommunityEntity>>

    @Query("SELECT * FROM community WHERE communityId IN (:communityIds)")
    abstract fun getByIds(communityIds: List<String>): Flowable<List<CommunityEntity>>

    @Query("DELETE FROM community WHERE communityId = :communityId")
    abstract fun deleteById(communityId: String)

    // Touches the row so that observers of it emit again
    @Query("UPDATE community SET communityId = :communityId WHERE communityId = :communityId")
    abstract fun notifyChanges(communityId: String)

    /**
     * The newest community of the query, updated after [now], that is not listed in its stream
     * (hash and nonce) yet; an empty category, a null deleted state or no member filter turns that
     * filter off.
     */
    fun getLatestCommunity(
        categoryId: String,
        isMemberOnly: Boolean,
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int,
        now: DateTime,
    ): Flowable<CommunityEntity> = getLatestCommunityImpl(
        categoryId.isNotEmpty(), categoryId, isMemberOnly, isDeleted != null, isDeleted ?: false, hash, nonce, now
    )

    @Query(
        "SELECT * FROM community WHERE (:isFilterByCategory = 0 OR communityId IN (SELECT communityId FROM category WHERE categoryId = :categoryId)) AND (:isMemberOnly = 0 OR isJoined = 1) AND (:isFilterByDeleted = 0 OR isDeleted = :isDeleted) AND updatedAt > :now AND communityId NOT IN (SELECT id FROM amity_paging_id WHERE hash = :hash AND nonce = :nonce) ORDER BY updatedAt DESC LIMIT 1"
    )
    abstract fun getLatestCommunityImpl(
        isFilterByCategory: Boolean, categoryId: String,
        isMemberOnly: Boolean,
        isFilterByDeleted: Boolean, isDeleted: Boolean,
        hash: Int, nonce: Int, now: DateTime,
    ): Flowable<CommunityEntity>

    // The post count of a community's feed of this type, as the server last sent it
    @Query("SELECT postCount FROM feed WHERE targetType = 'community' AND targetId = :communityId AND feedType = :feedType")
    abstract fun getPostCount(communityId: String, feedType: String): Flowable<List<Int>>
}
