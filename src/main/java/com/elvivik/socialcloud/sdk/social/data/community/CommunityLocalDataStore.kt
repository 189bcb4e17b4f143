/*
 * Local store for communities, over the community DAO, the community-category link DAO and three
 * paging DAOs. Writes return Completables that touch the database only when subscribed.
 * getCommunityById and notifyChanges run at once on the caller's thread. The observe and list
 * methods return Room Flowables that emit again as the stored rows change. Query persisters save
 * server pages through saveCommunities.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

internal class CommunityLocalDataStore {

    /**
     * Stores the communities and, in the category table, the categories each is in (its earlier
     * links are replaced).
     */
    fun saveCommunities(communities: List<CommunityEntity>): Completable = Completable.fromAction {
        // An empty list returns before a transaction is opened, so nothing is written.
        if (communities.isEmpty()) return@fromAction
        val database = UserDatabase.get()
        // Communities and their category links are written in one transaction, so a failure rolls
        // back both.
        database.runInTransaction {
            database.communityDao().save(communities)
            val categoryDao = database.communityWithCategoryDao()
            // Each community's old links are deleted before its current ids are inserted, and a
            // community with no category ids ends with no links. Example: a community moved from
            // categories [x, y] to [y] keeps one link, to y.
            communities.forEach { community ->
                categoryDao.deleteByCommunityId(community.communityId)
                categoryDao.save(community.getCategoryIds().map { categoryId ->
                    EkoCategoryEntity().also {
                        it.communityId = community.communityId
                        it.categoryId = categoryId
                    }
                })
            }
        }
    }

    fun getCommunityById(communityId: String): CommunityEntity? =
        UserDatabase.get().communityDao().getByIdNow(communityId)

    /**
     * Emits the stored community at each change; a community not stored ends the stream with
     * ITEM_NOT_FOUND.
     */
    fun observeCommunity(communityId: String): Flowable<CommunityEntity> =
        UserDatabase.get().communityDao().observeCommunity(communityId).map {
            // The query yields a list, and an empty list means no row is stored. The exception
            // terminates the Flowable, so a caller has to subscribe again to see the community
            // once it is stored.
            it.firstOrNull() ?: throw AmityException.create("item not found", null, AmityError.ITEM_NOT_FOUND)
        }

    /**
     * The stored communities of these ids, in the order of the ids.
     */
    fun getCommunities(communityIds: List<String>): Flowable<List<CommunityEntity>> =
        UserDatabase.get().communityDao().getByIds(communityIds).map { communities ->
            val indexById = communityIds.withIndex().associate { (index, id) -> id to index }
            // Example: ids [c2, c1] sort loaded rows c1, c2 into c2, c1. A repeated id keeps its
            // last index.
            communities.sortedBy { indexById[it.communityId] }
        }

    fun deleteCommunity(communityId: String): Completable =
        Completable.fromAction { UserDatabase.get().communityDao().deleteById(communityId) }

    /**
     * Runs synchronously on the caller's thread, unlike the Completable writes above.
     */
    fun notifyChanges(communityId: String) {
        UserDatabase.get().communityDao().notifyChanges(communityId)
    }

    fun getCommunityPagingSource(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean,
    ): PagingSource<Int, CommunityEntity> = UserDatabase.get().communityQueryPagingDao()
        .getCommunityPagingSource(keyword, categoryId, filter, sortBy, isDeleted, includeDiscoverablePrivateCommunity)

    /**
     * Takes the same filters as getCommunityPagingSource plus a tag list that may be null, but it
     * is served by a separate search paging DAO.
     */
    fun searchCommunityPagingSource(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean,
        tags: List<String>?,
    ): PagingSource<Int, CommunityEntity> = UserDatabase.get().communitySearchPagingDao()
        .getCommunityPagingSource(keyword, categoryId, filter, sortBy, isDeleted, includeDiscoverablePrivateCommunity, tags)

    /**
     * Unlike the two sources above, the filter, tags and category ids may all be null here, and
     * they are handed to the DAO unchanged.
     */
    fun getSearchCommunitiesPagingSource(
        query: String,
        filter: AmityCommunityMembershipStatusFilter?,
        tags: AmityTags?,
        categoryIds: List<String>?,
    ): PagingSource<Int, CommunityEntity> = UserDatabase.get().searchCommunitiesPagingDao()
        .getSearchCommunitiesPagingSource(query, filter, tags, categoryIds)

    /**
     * The newest community of a query stream (the key creator's hash and the nonce) that came in
     * after this call and that the stream does not list yet.
     */
    fun getLatestCommunity(
        categoryId: String,
        filter: AmityCommunityFilter,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
    ): Flowable<CommunityEntity> = UserDatabase.get().communityDao().getLatestCommunity(
        categoryId,
        filter == AmityCommunityFilter.MEMBER,
        isDeleted,
        dynamicQueryStreamKeyCreator.toMap().hashCode(),
        nonce,
        DateTime.now(),
    )

    /**
     * The post count of the community's feed of this type; 0 until the server has sent it.
     */
    fun getPostCount(communityId: String, feedType: AmityFeedType): Flowable<Int> =
        UserDatabase.get().communityDao().getPostCount(communityId, feedType.apiKey).map { it.firstOrNull() ?: 0 }
}
