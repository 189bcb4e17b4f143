/*
 * Saves one server page of communities, with everything the page refers to, into the local stores
 * in a fixed order.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.category.CategoryEntityMapper
import com.elvivik.socialcloud.sdk.social.data.category.CategoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a page of communities with what it names: files, users and their flags, categories,
 * memberships, then the communities. Saves run one after another, and the first error stops the rest.
 */
internal class CommunityQueryPersister {

    /**
     * defer creates the stores and maps the lists only when subscribed, not when persist is
     * called. A null communities or communityUsers list is treated as empty, and saveCommunities
     * then returns without a transaction. Files, users and categories are mapped as they come.
     * Users go in before their flags, and communities before their memberships.
     */
    fun persist(dto: CommunityListQueryDto): Completable = Completable.defer {
        FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
            .andThen(CategoryLocalDataStore().saveCategories(CategoryEntityMapper().map(dto.categories)))
            .andThen(CommunityLocalDataStore().saveCommunities(CommunityEntityMapper().map(dto.communities.orEmpty())))
            .andThen(
                CommunityMembershipLocalDataStore()
                    .saveMemberships(CommunityMembershipEntityMapper().map(dto.communityUsers.orEmpty()))
            )
    }
}
