/*
 * Room access to community_membership rows: a table wipe, a no-op update that wakes a user's
 * observers, and a query for the newest member that a community's paged stream has not listed yet.
 * getLatestCommunityMember turns each role list into an on/off flag and passes the flags, with the
 * lists, to the raw query. The raw query leaves out ids that amity_paging_id already holds for the
 * stream's hash and nonce, so rows already paged in are not returned again.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
internal abstract class EkoCommunityMembershipDao : EkoObjectDao<CommunityMembershipEntity>() {

    @Query("DELETE FROM community_membership")
    abstract override fun deleteAll()

    // Touches the user's memberships so that observers of them emit again
    @Query("UPDATE community_membership SET userId = :userId WHERE userId = :userId")
    abstract fun notifyUserUpdate(userId: String)

    /**
     * The newest member of a community's query, updated after [now], that its stream (hash and
     * nonce) does not list yet; empty roles turn the role filter off.
     */
    fun getLatestCommunityMember(
        communityId: String,
        memberships: List<String>,
        roles: List<String>,
        excludingRoles: List<String>,
        hash: Int,
        nonce: Int,
        now: DateTime,
    ): Flowable<CommunityMembershipEntity> = getLatestCommunityMemberImpl(
        communityId, memberships, roles.isNotEmpty(), roles, excludingRoles.isNotEmpty(), excludingRoles, hash, nonce, now
    )

    /**
     * The roles subquery and the excludingRoles subquery both look only at community_role rows of
     * the same community. For example, roles ["moderator"] with no excludingRoles keeps members
     * who hold moderator there and excludes no one. The membership filter has no flag, so it
     * always applies.
     */
    @Query(
        "SELECT * FROM community_membership WHERE communityId = :communityId AND communityMembership IN (:memberships) AND (:isFilterByRoles = 0 OR userId IN (SELECT userId FROM community_role WHERE communityId = :communityId AND roleName IN (:roles))) AND (:isExcludingRoles = 0 OR userId NOT IN (SELECT userId FROM community_role WHERE communityId = :communityId AND roleName IN (:excludingRoles))) AND updatedAt > :now AND userId NOT IN (SELECT id FROM amity_paging_id WHERE hash = :hash AND nonce = :nonce) ORDER BY updatedAt DESC LIMIT 1"
    )
    /**
     * Room binds each Boolean as 1 or 0. When a flag is false, its `:flag = 0` side is true, so
     * that subquery has no effect on the result.
     */
    abstract fun getLatestCommunityMemberImpl(
        communityId: String,
        memberships: List<String>,
        isFilterByRoles: Boolean, roles: List<String>,
        isExcludingRoles: Boolean, excludingRoles: List<String>,
        hash: Int, nonce: Int, now: DateTime,
    ): Flowable<CommunityMembershipEntity>
}
