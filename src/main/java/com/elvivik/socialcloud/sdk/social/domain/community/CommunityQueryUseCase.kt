/*
 * Exposes the community repository's paged community query as a use case, returning a Flowable of
 * paging data narrowed by keyword, category, filter, sort order, deletion state, whether
 * discoverable private communities are included, and optional tags.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository

import io.reactivex.rxjava3.core.Flowable

class CommunityQueryUseCase {
    fun execute(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean,
        tags: List<String>? = null,
    ): Flowable<PagingData<AmityCommunity>> {
        // A fresh repository is built per call, and the identity map hands each PagingData on
        // unchanged.
        return CommunityRepository().getCommunityPagingData(keyword, categoryId, filter,
            sortBy, isDeleted, includeDiscoverablePrivateCommunity, tags).map { it }
    }
}
