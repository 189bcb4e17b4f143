/*
 * Pages user search results from the server into local storage. The first page is fetched with a
 * page size and later pages by token, and each response is persisted. Each response's next and
 * previous tokens and user IDs become a query token tied to a UserKeyCreator. That key creator
 * gets the same search options as the requests, but with null keyword and match type replaced by
 * empty strings.
 */
package com.elvivik.socialcloud.sdk.core.data.user.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserRemoteDataStore
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.search.AmitySearchUserBy
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class UserMediator(
    private val keyword: String?,
    private val matchType: String?,
    private val sortBy: AmityUserSortOption,
    private val searchBy: List<AmitySearchUserBy>? = null
) : DynamicQueryStreamMediator<UserEntity, EkoUserListDto, AmityUser>(
    108,
    UserKeyCreator(keyword ?: "", matchType ?: "", sortBy, searchBy)
) {
    override fun forceRefresh(): Boolean {
        return true
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoUserListDto> {
        return getRequest(pageSize, null)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoUserListDto> {
        return getRequest(null, token)
    }

    /**
     * Each caller passes only one value: the first page sends a page size and no token, and later
     * pages send a token and no limit.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoUserListDto> {
        return UserRemoteDataStore().getUsers(keyword, matchType, sortBy.apiKey, searchBy?.map { it.apiKey } ,limit, token).toRx2()
    }

    @Suppress("CheckResult")
    override fun persistResponse(dto: EkoUserListDto): Completable {
        return UserQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: EkoUserListDto): DynamicQueryStreamQueryToken {
        // Missing tokens stay null, and a null user list gives an empty list of IDs.
        return DynamicQueryStreamQueryToken(dynamicQueryStreamKeyCreator, dto.token?.next, dto.token?.previous,
            dto.users?.map { it.userId } ?: listOf()
        )
    }

    /**
     * Returns an empty stream, so this mediator publishes no AmityUser items of its own.
     */
    override fun provideReactorPublisher(): Flowable<AmityUser> {
        return Flowable.empty()
    }
}
