/*
 * Supplies the community profile page with data from the social SDK: the community, its feed and
 * its events as flows, plus joining and leaving. Paged flows are cached in the view model's scope,
 * so new collectors reuse pages already loaded. Membership changes run as RxJava subscriptions
 * kept in one shared disposable bag, which onCleared empties.
 */
package com.elvivik.socialcloud.uikit.community.compose.community.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventOrderOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

class AmityCommunityProfilePageViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun getCommunity(communityId: String): Flow<AmityCommunity> =
        AmitySocialClient.newCommunityRepository().getCommunity(communityId).asFlow()

    /**
     * Each call builds a fresh query, and the cache belongs to the returned flow, so calling this
     * again starts another query.
     */
    fun getFeed(communityId: String): Flow<PagingData<AmityPost>> =
        AmitySocialClient.newFeedRepository().getCommunityFeed(communityId).build().query()
            .asFlow().cachedIn(viewModelScope)

    /** The community's scheduled events, the soonest first, or its ended ones, the latest first. */
    fun getEvents(communityId: String, upcoming: Boolean): Flow<PagingData<AmityEvent>> =
        AmitySocialClient.newEventRepository().getEvents()
            .originType(AmityEventOriginType.COMMUNITY)
            .originId(communityId)
            .status(if (upcoming) AmityEventStatus.SCHEDULED else AmityEventStatus.ENDED)
            .orderBy(if (upcoming) AmityEventOrderOption.ASCENDING else AmityEventOrderOption.DESCENDING)
            .build().query()
            .asFlow().cachedIn(viewModelScope)

    /** Joins the community, or leaves it when a member. */
    fun toggleMembership(community: AmityCommunity) {
        val repository = AmitySocialClient.newCommunityRepository()
        // isJoined picks the direction: a joined member leaves, and anyone else joins.
        val change = if (community.isJoined) {
            repository.leaveCommunity(community.communityId)
        } else {
            repository.joinCommunity(community.communityId)
        }
        // Runs on the IO scheduler. A failure completes quietly, so callers get no error from
        // here. The subscription is kept so that onCleared can dispose it.
        change.subscribeOn(Schedulers.io()).onErrorComplete().subscribe().let(disposables::add)
    }

    override fun onCleared() {
        // Disposes of any join or leave call still pending when the view model goes away.
        disposables.clear()
    }
}
