/*
 * Local store for join requests, over CommunityJoinRequestDao and the join request paging DAO.
 * Writes return Completables that run the DAO call only when subscribed. The single lookup and the
 * target lookup query the database at once, on the calling thread. Persisters save server pages
 * here, and CommunityModelMapper reads the current user's pending requests through
 * getJoinRequestByTargetId.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequestStatus
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class CommunityJoinRequestLocalDataStore {

    fun saveJoinRequests(joinRequests: List<JoinRequestEntity>): Completable =
        Completable.fromAction { UserDatabase.get().communityJoinRequestDao().save(joinRequests) }

    fun getJoinRequest(joinRequestId: String): JoinRequestEntity? =
        UserDatabase.get().communityJoinRequestDao().getByIdNow(joinRequestId)

    /**
     * The stored join requests of these ids, in the order of the ids.
     */
    fun getJoinRequests(joinRequestIds: List<String>): Flowable<List<JoinRequestEntity>> =
        UserDatabase.get().communityJoinRequestDao().getByIds(joinRequestIds).map { requests ->
            val indexById = joinRequestIds.withIndex().associate { (index, id) -> id to index }
            // Example: for ids [b, a] with rows loaded as a, b, indexById is {b=0, a=1} and the
            // result is b, a. If an id is listed twice, associate keeps its last index.
            requests.sortedBy { indexById[it.joinRequestId] }
        }

    /**
     * The current user's pending requests to join this target.
     */
    fun getJoinRequestByTargetId(targetId: String): List<JoinRequestEntity>? =
        UserDatabase.get().communityJoinRequestDao().getByTargetAndUser(
            targetId, SessionLocalDataStore().getActiveUserId(), AmityJoinRequestStatus.PENDING.status
        )

    /**
     * Both the update and the delete touch every row for this target and user pair, not one
     * request picked by id.
     */
    fun updateJoinRequestStatus(targetId: String, userId: String, status: AmityJoinRequestStatus): Completable =
        Completable.fromAction { UserDatabase.get().communityJoinRequestDao().updateStatus(targetId, userId, status.status) }

    fun deleteJoinRequest(targetId: String, userId: String): Completable =
        Completable.fromAction { UserDatabase.get().communityJoinRequestDao().deleteByTargetAndUser(targetId, userId) }

    fun getCommunityJoinRequestsPagingSource(
        communityId: String,
        status: String,
        sortBy: AmityCommunitySortOption?,
        targetType: String,
        type: String,
    ): PagingSource<Int, JoinRequestEntity> = UserDatabase.get().communityJoinRequestPagingDao()
        .getCommunityJoinRequestsPagingSource(communityId, status, sortBy, targetType, type)
}
