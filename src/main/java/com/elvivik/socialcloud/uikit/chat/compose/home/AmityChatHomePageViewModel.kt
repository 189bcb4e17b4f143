/*
 * Data for the chat home page: getChannels builds the paged list of the member's conversation and
 * community channels, cached in viewModelScope. search feeds searchResults from one server search
 * at a time, each new search replacing the one before.
 */
package com.elvivik.socialcloud.uikit.chat.compose.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.domain.channel.SearchChannelUseCase
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

class AmityChatHomePageViewModel : ViewModel() {

    /**
     * It starts empty, so the page shows no results before the first search.
     */
    private val _searchResults = MutableStateFlow<List<AmityChannel>>(emptyList())
    /**
     * Only the newest search is kept, so an older, slower search can't overwrite the results for
     * the latest keyword.
     */
    private var search: Disposable? = null

    /** The channels the server found for the last keyword. */
    val searchResults: StateFlow<List<AmityChannel>> = _searchResults

    /** The member's conversations and group chats, the latest activity first. */
    fun getChannels(): Flow<PagingData<AmityChannel>> =
        ChannelRepository().getChannelPagingData(
            types = setOf(AmityChannel.Type.CONVERSATION, AmityChannel.Type.COMMUNITY),
            filter = AmityChannelFilter.MEMBER,
            includingTags = AmityTags(),
            excludingTags = AmityTags(),
            isDeleted = false,
            sortBy = AmityChannelSortBy.LAST_ACTIVITY,
        ).asFlow().cachedIn(viewModelScope)

    fun search(keyword: String) {
        search?.dispose()
        // An empty keyword clears the results at once and sends no request.
        if (keyword.isEmpty()) {
            _searchResults.value = emptyList()
            return
        }
        // The StateFlow is set from the IO thread, which StateFlow allows; a failed search shows
        // as no results rather than as an error.
        search = SearchChannelUseCase()
            .execute(keyword, false, true, emptyList(), emptyList(), null, null, null, null)
            .subscribeOn(Schedulers.io())
            .subscribe({ _searchResults.value = it }, { _searchResults.value = emptyList() })
    }

    /**
     * Stops a running search so it can't write results after the ViewModel is gone.
     */
    override fun onCleared() {
        search?.dispose()
    }
}
