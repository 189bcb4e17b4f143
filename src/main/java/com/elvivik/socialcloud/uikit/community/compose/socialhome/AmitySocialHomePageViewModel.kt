/*
 * Holds the two paged sources of the social home screen: the global feed query and the communities
 * the member belongs to. Each call builds a new query, turns it into a Flow, and ties that flow's
 * loaded pages to the view model scope with cachedIn until the view model is cleared.
 */
package com.elvivik.socialcloud.uikit.community.compose.socialhome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import kotlinx.coroutines.flow.Flow
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

class AmitySocialHomePageViewModel : ViewModel() {

    fun getNewsFeed(): Flow<PagingData<AmityPost>> =
        AmitySocialClient.newFeedRepository().getGlobalFeed().build().query()
            .asFlow().cachedIn(viewModelScope)

    fun getMyCommunities(): Flow<PagingData<AmityCommunity>> =
        AmitySocialClient.newCommunityRepository().getCommunities(AmityCommunityFilter.MEMBER)
            .asFlow().cachedIn(viewModelScope)
}
