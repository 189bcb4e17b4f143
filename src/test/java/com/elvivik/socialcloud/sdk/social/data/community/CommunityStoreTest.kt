/*
 * Community JSON is parsed with the SDK's Gson into the list DTO, and the persister writes it into
 * the user database. The test then reads it back through the local data store, either by id and
 * mapped to the model, or as a page of a stored query. Both databases have to be open before
 * anything is persisted, which is why the setup runs before each test.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.core.encryption.AmityDBEncryption
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityPostSettings
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityQueryKeyCreator
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Communities as the server sends them, stored through the community persister in the user
 * database and read back through the local data store.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityStoreTest {

    @Before
    fun openDatabases() {
        // Both databases are opened without encryption, because the persister and the local data
        // store read and write through them.
        EkoDatabase.init(RuntimeEnvironment.getApplication(), AmityDBEncryption.NONE)
        UserDatabase.init(RuntimeEnvironment.getApplication(), AmityDBEncryption.NONE)
    }

    /**
     * Parses the JSON into the DTO and blocks until the persister has written it.
     */
    private fun persist(json: String) =
        CommunityQueryPersister().persist(EkoGson.get().fromJson(json, CommunityListQueryDto::class.java)).blockingAwait()

    @Test
    fun aStoredCommunityIsReadBackWithItsCategoriesAndSettings() {
        // The post settings come from two flags: needApprovalOnPostCreation true together with
        // onlyAdminCanPost false maps to ADMIN_REVIEW_POST_REQUIRED. The category name is looked
        // up by its id in the same payload.
        persist(
            """{"communities":[{"communityId":"c1","channelId":"ch1","displayName":"Chapter Lyon","isPublic":true,
                "onlyAdminCanPost":false,"needApprovalOnPostCreation":true,"membersCount":12,"tags":["bni"],
                "categoryIds":["k1"],"createdAt":"2024-05-01T10:00:00.000Z","updatedAt":"2024-05-02T10:00:00.000Z"}],
               "categories":[{"categoryId":"k1","name":"Business"}]}"""
        )
        // The !! fails if the persister stored nothing under c1.
        val community = CommunityModelMapper().map(CommunityLocalDataStore().getCommunityById("c1")!!)

        assertEquals(listOf("Chapter Lyon", "ch1"), listOf(community.displayName, community.channelId))
        assertEquals(12, community.memberCount)
        assertEquals(AmityCommunityPostSettings.ADMIN_REVIEW_POST_REQUIRED, community.postSettings)
        assertEquals(listOf("bni"), community.tags.toList())
        assertEquals(listOf("Business"), community.getCategories().map { it.name })
    }

    @Test
    fun aSoftDeletedCommunityLeavesTheQueryForLiveCommunities() {
        persist(
            """{"communities":[{"communityId":"c1","displayName":"Live"},
               {"communityId":"c2","displayName":"Gone","isDeleted":true}]}"""
        )
        val filter = AmityCommunityFilter.ALL
        val sort = AmityCommunitySortOption.DISPLAY_NAME
        // the server listed both for the query; the local query keeps the live one only
        UserDatabase.get().queryTokenDao().addPagingIds(
            CommunityQueryKeyCreator("", "", filter, sort, false, true).toMap().hashCode(),
            CommunityQueryKeyCreator.NONCE,
            listOf("c1", "c2")
        )
        val source = CommunityLocalDataStore().getCommunityPagingSource("", "", filter, sort, false, true)
        // Refreshes with no key, a load size of 10 and no placeholders.
        val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 10, false)) }

        // The cast fails if the load returned an error instead of a page.
        assertEquals(listOf("c1"), (page as PagingSource.LoadResult.Page).data.map { it.communityId })
    }
}
