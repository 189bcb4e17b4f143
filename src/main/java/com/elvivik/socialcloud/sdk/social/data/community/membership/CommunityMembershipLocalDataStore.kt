/*
 * Reads and writes community memberships in the local user database. saveMemberships writes
 * membership rows and their per-community role rows together. The two paging-source methods hand
 * the plain and keyword query streams to their own paging DAOs, and getLatestCommunityMember
 * watches for members that arrive after a stream opened. No state is kept: every method asks
 * UserDatabase.get() for the database when it is called, so an instance can be created per use, as
 * the repository does.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

/**
 * Stateless, so callers construct a new instance for each call instead of sharing one.
 */
internal class CommunityMembershipLocalDataStore {

    /**
     * Stores the memberships and, in the role table, the roles each member has in its community
     * (its earlier roles there are replaced).
     */
    fun saveMemberships(memberships: List<CommunityMembershipEntity>): Completable = Completable.fromAction {
        // An empty list returns at once and never opens the database or a transaction, so the
        // Completable still completes normally.
        if (memberships.isEmpty()) return@fromAction
        val database = UserDatabase.get()
        // Membership rows and role rows commit together. If any DAO call throws, none of the
        // writes stay, and the error comes out of the Completable.
        database.runInTransaction {
            // Membership rows go in first, all in one batch. The role rows below are then rebuilt
            // for each of these memberships.
            database.communityMembershipDao().save(memberships)
            // Fetched once and reused for every membership in the loop.
            val roleDao = database.communityRoleDao()
            // Role rows are replaced per member, in list order. If the same community and user
            // appear twice, the later entry's delete removes the earlier one's rows, so the last
            // entry's roles win.
            memberships.forEach { membership ->
                roleDao.deleteRoles(membership.communityId, membership.getUserId())
                // Example: a member stored with roles moderator and member who now has only member
                // loses both rows and gets one back. Null roles delete the old rows and add none.
                roleDao.save(membership.roles.orEmpty().map { role ->
                    CommunityMembershipRoleEntity().also {
                        // Each role row carries the membership's community and user ids, which are
                        // the same pair its old rows were deleted by.
                        it.communityId = membership.communityId
                        it.userId = membership.getUserId()
                        it.roleName = role
                    }
                })
            }
        }
    }

    /**
     * Lets observers of the user's memberships emit again, as their user has changed.
     */
    fun notifyUserUpdate(userId: String) {
        // Delegates to the membership DAO with the user id only, so it reaches that user's
        // memberships in every community.
        UserDatabase.get().communityMembershipDao().notifyUserUpdate(userId)
    }

    /**
     * Returns a new PagingSource on each call. Paging needs a fresh source after every
     * invalidation, and the repository's factory lambda calls this each time.
     */
    fun getCommunityMemberPagingSource(
        communityId: String,
        roles: AmityRoles,
        filters: List<AmityCommunityMembership>,
        sortBy: AmityCommunityMembershipSortOption,
        isDeleted: Boolean?,
        excludingRoles: List<String>,
    ): PagingSource<Int, CommunityMembershipEntity> = UserDatabase.get().communityMembersDynamicQueryPagingDao()
        .getCommunityMemberPagingSource(communityId, roles, filters, sortBy, isDeleted, excludingRoles)

    /**
     * Same as the plain query but through the search paging DAO. Memberships may be null here, and
     * the search key creator treats that like an empty list.
     */
    fun getCommunityMemberSearchPagingSource(
        communityId: String,
        roles: AmityRoles,
        memberships: List<AmityCommunityMembership>?,
        sortBy: AmityCommunityMembershipSortOption,
        keyword: String,
        isDeleted: Boolean?,
        excludingRoles: List<String>,
    ): PagingSource<Int, CommunityMembershipEntity> = UserDatabase.get().communityMemberSearchPagingDao()
        .getCommunityMemberSearchPagingSource(communityId, roles, memberships, sortBy, keyword, isDeleted, excludingRoles)

    /**
     * The newest member of a query stream (the key creator's hash and the nonce) that came in
     * after this call and that the stream does not list yet; no filters means members and banned
     * users.
     */
    fun getLatestCommunityMember(
        communityId: String,
        roles: AmityRoles,
        filters: List<AmityCommunityMembership>,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        excludingRoles: List<String>,
    ): Flowable<CommunityMembershipEntity> = UserDatabase.get().communityMembershipDao().getLatestCommunityMember(
        communityId,
        filters.ifEmpty { listOf(AmityCommunityMembership.MEMBER, AmityCommunityMembership.BANNED) }.map { it.value },
        roles.get(),
        excludingRoles,
        dynamicQueryStreamKeyCreator.toMap().hashCode(),
        nonce,
        DateTime.now(),
    )
}
