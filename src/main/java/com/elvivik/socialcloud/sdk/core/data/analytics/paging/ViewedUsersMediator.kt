/*
 * Pages through the users who viewed one item of the given type and id, for the generic
 * query-stream mediator. Each page is fetched from the analytics remote store and converted to
 * RxJava 2 types. Its users are persisted, and the response becomes a query token. That token
 * holds the page's user ids and its next and previous tokens, filed under a key built from the
 * same type and id.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRemoteDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserListPersister
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Single

internal class ViewedUsersMediator(
    private val viewableItemType : AmityViewedType,
    private val viewableItemId :String
) : QueryStreamMediator<UserEntity, EkoUserListDto>(
    priority = 127,
    queryStreamKeyCreator = ViewedUsersKeyCreator(viewableItemType, viewableItemId)
) {

    /**
     * The first page sends only the page size as the limit. Later pages send only the server
     * token, so the limit is null there.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<EkoUserListDto> = getRequest(limit = pageSize)

    override fun getFetchByTokenRequest(token: String): Single<EkoUserListDto> = getRequest(token = token)

    override fun persistResponse(dto: EkoUserListDto): Completable = UserListPersister().persist(dto).toRx2()

    override fun convertResponseToQueryToken(dto: EkoUserListDto): QueryStreamQueryToken {
        return QueryStreamQueryToken(
            queryStreamKeyCreator = queryStreamKeyCreator,
            nextPageToken = dto.token?.next,
            previousPageToken = dto.token?.previous,
            ids = dto.users.map { it.userId }
        )
    }

    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoUserListDto> {
        return AnalyticsRemoteDataStore().getReachUsers(viewableItemType, viewableItemId, limit, token).toRx2()
    }

}
