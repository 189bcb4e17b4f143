/*
 * Supplies the profile page's data by turning SDK Rx streams into Kotlin flows for the user, the
 * follow info and the user feed. It also sends follow changes. Those are fire-and-forget
 * subscriptions held in one CompositeDisposable, which is cleared along with the view model.
 */
package com.elvivik.socialcloud.uikit.community.compose.user.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.elvivik.socialcloud.sdk.model.core.follow.AmityUserFollowInfo
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

class AmityUserProfilePageViewModel : ViewModel() {

    /**
     * Holds every follow or unfollow subscription until onCleared.
     */
    private val disposables = CompositeDisposable()

    fun getUser(userId: String): Flow<AmityUser> =
        AmityCoreClient.newUserRepository().getUser(userId).asFlow()

    fun getFollowInfo(userId: String): Flow<AmityUserFollowInfo> =
        AmityCoreClient.newUserRepository().getFollowInfo(userId).asFlow()

    /**
     * cachedIn(viewModelScope) keeps loaded pages for this view model's lifetime; each call still
     * builds a new query, so callers remember the result.
     */
    fun getFeed(userId: String): Flow<PagingData<AmityPost>> =
        AmitySocialClient.newFeedRepository().getUserFeed(userId).build().query()
            .asFlow().cachedIn(viewModelScope)

    /** Follows the user, or unfollows when the member follows (or asked to follow) them. */
    fun toggleFollow(userId: String, status: AmityFollowStatus?) {
        val repository = AmityCoreClient.newUserRepository()
        // Same rule as the page: ACCEPTED or PENDING means unfollow, and any other status, null
        // included, means follow.
        val change = if (status == AmityFollowStatus.ACCEPTED || status == AmityFollowStatus.PENDING) {
            repository.unfollow(userId)
        } else {
            repository.follow(userId)
        }
        // Runs on the IO scheduler. onErrorComplete turns a failure into plain completion, so a
        // failed change raises nothing here.
        change.subscribeOn(Schedulers.io()).onErrorComplete().subscribe().let(disposables::add)
    }

    override fun onCleared() {
        // clear disposes every held subscription, so a follow change still running when the view
        // model goes is cancelled.
        disposables.clear()
    }
}
