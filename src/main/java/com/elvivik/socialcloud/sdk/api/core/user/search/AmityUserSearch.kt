/*
 * Holds user-search criteria collected by the nested Builder and turns them into a paged stream of
 * users. The Builder starts with no keyword, the DEFAULT match type, DISPLAYNAME sorting and no
 * searchBy list. build passes these four values to the private constructor. query then hands all
 * of them to GetUserPagingDataUseCase.
 */
package com.elvivik.socialcloud.sdk.api.core.user.search

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.model.core.search.AmitySearchUserBy
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.usecase.user.GetUserPagingDataUseCase

import io.reactivex.rxjava3.core.Flowable

class AmityUserSearch private constructor(keyword: String?,
                                          matchType: AmityUserSearchMatchType,
                                          sortOption: AmityUserSortOption,
                                          searchBy: List<AmitySearchUserBy>?) {

    private val keyword: String?
    private val matchType: AmityUserSearchMatchType
    private val sortOption: AmityUserSortOption
    private val searchBy: List<AmitySearchUserBy>?

    init {
        this.keyword = keyword
        this.matchType = matchType
        this.sortOption = sortOption
        this.searchBy = searchBy
    }

    /**
     * Each call builds a new GetUserPagingDataUseCase and returns its result for the stored
     * criteria, so the same search object can be queried again.
     */
    fun query(): Flowable<PagingData<AmityUser>> =
            GetUserPagingDataUseCase().execute(keyword, matchType, sortOption, searchBy)

    class Builder {
        private var keyword: String? = null
        private var matchType = AmityUserSearchMatchType.DEFAULT
        private var sortOption = AmityUserSortOption.DISPLAYNAME
        // Null means no searchBy fields were chosen, and it is passed on as null.
        private var searchBy: List<AmitySearchUserBy>? = null

        // Internal, so code outside the module cannot set a keyword, and it stays null unless
        // module code sets it.
        internal fun keyword(keyword: String) = apply { this.keyword = keyword }
        fun matchType(matchType: AmityUserSearchMatchType) = apply { this.matchType = matchType }
        fun sortBy(sortOption: AmityUserSortOption) = apply { this.sortOption = sortOption }
        fun searchBy(searchBy: List<AmitySearchUserBy>) = apply { this.searchBy = searchBy }
        fun build() = AmityUserSearch(keyword, matchType, sortOption, searchBy)
    }
}
