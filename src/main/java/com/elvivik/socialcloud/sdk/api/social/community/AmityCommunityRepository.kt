package com.elvivik.socialcloud.sdk.api.social.community

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityLiveObjectUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityQueryUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The communities of the social part, from AmitySocialClient.
 */
class AmityCommunityRepository internal constructor() {

    /**
     * The community, fetched from the server and then kept up to date from the local store.
     */
    fun getCommunity(communityId: String): Flowable<AmityCommunity> = CommunityLiveObjectUseCase().execute(communityId)

    /**
     * The communities that pass [filter] (all, or those the member belongs to), in [sortBy] order.
     */
    fun getCommunities(
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption = AmityCommunitySortOption.DISPLAY_NAME,
    ): Flowable<PagingData<AmityCommunity>> = CommunityQueryUseCase().execute("", "", filter, sortBy, false, false)

    fun joinCommunity(communityId: String): Completable = CommunityRepository().joinCommunity(communityId)

    fun leaveCommunity(communityId: String): Completable = CommunityRepository().leaveCommunity(communityId)
}
