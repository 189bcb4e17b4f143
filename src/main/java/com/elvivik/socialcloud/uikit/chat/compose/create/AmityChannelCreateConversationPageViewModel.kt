/*
 * Backs the create-conversation page: searchUsers turns a keyword into a paged user search, cached
 * in a child scope of the ViewModel that each new search cancels. UserListState.from picks the
 * list the page shows, and createConversation asks ChannelRepository for the conversation with one
 * user and reports the channel id or the error on the main thread.
 */
package com.elvivik.socialcloud.uikit.chat.compose.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearch
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import androidx.paging.filter
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

class AmityChannelCreateConversationPageViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    private var searchScope: CoroutineScope? = null

    /** A keyword shorter than this is not sent. */
    val minKeywordLength = 1

    /** The users whose display name matches the keyword, less the member. */
    fun searchUsers(keyword: String): Flow<PagingData<AmityUser>> {
        // Drops the previous keyword's cache first, even when the new keyword is too short, so at
        // most one search stays cached.
        searchScope?.cancel()
        if (keyword.length < minKeywordLength) return emptyFlow()
        val me = AmityCoreClient.getUserId()
        // The SupervisorJob is a child of the ViewModel's Job, so clearing the ViewModel cancels
        // this scope too, while cancelling the scope alone leaves viewModelScope running.
        val scope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
        searchScope = scope
        // Filtering works page by page, so the page that held the member comes out one item
        // shorter.
        return AmityUserSearch.Builder().keyword(keyword).build().query()
            .map { page -> page.filter { it.userId != me } }
            .asFlow().cachedIn(scope)
    }

    /** Creates (or finds) the conversation of the member and [userId]. */
    fun createConversation(userId: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        // Both callbacks run on the main thread, and onSuccess gets the id of the resulting
        // channel.
        ChannelRepository().createConversationChannel(ChannelCreateOption(userIds = listOf(userId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it.getChannelId()) }, onError)
            .let(disposables::add)
    }

    /**
     * Disposing pending creations stops either callback from running after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /** Which of the page's four lists shows. */
    enum class UserListState {
        LOADING, SHORT_INPUT, EMPTY, SUCCESS;

        companion object {
            /**
             * The checks run in order: with queryLength 0 and minQueryLength 1 the result is
             * SHORT_INPUT even while loading, and a load still running with 5 items shown gives
             * SUCCESS.
             */
            fun from(loadState: LoadState, itemCount: Int, queryLength: Int, minQueryLength: Int): UserListState = when {
                queryLength < minQueryLength -> SHORT_INPUT
                loadState is LoadState.Loading && itemCount == 0 -> LOADING
                itemCount == 0 -> EMPTY
                else -> SUCCESS
            }
        }
    }
}
