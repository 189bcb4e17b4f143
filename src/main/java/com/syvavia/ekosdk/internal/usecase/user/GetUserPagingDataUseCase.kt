/*
 * Pages the users a search finds from a new UserRepository and composes each one before it reaches
 * the collector.
 */
package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearchMatchType
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.search.AmitySearchUserBy
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class GetUserPagingDataUseCase {

    /**
     * The pages of the users that match the search, each user composed off the thread that
     * collects the pages.
     */
    fun execute(
        keyword: String?,
        matchType: AmityUserSearchMatchType?,
        sortBy: AmityUserSortOption,
        searchBy: List<AmitySearchUserBy>?
    ): Flowable<PagingData<AmityUser>> {
        // keyword, matchType and searchBy may be null and go to the repository as given; each
        // paged user gets a new UserComposerUseCase, run on composeExecutor.
        return UserRepository().getUserPagingData(keyword, matchType, sortBy, searchBy)
            .map { it.map(composeExecutor) { user -> UserComposerUseCase().execute(user) } }
    }

    private companion object {
        /**
         * A single thread shared by every instance, so users of all concurrent searches are
         * composed one after another; it is apart from the invitation executor.
         */
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }
}
