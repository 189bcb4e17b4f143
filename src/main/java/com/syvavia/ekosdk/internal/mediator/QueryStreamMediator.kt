/*
 * Bridges a page-keyed remote mediator to server queries: subclasses supply the first-page and
 * by-token requests, the storage step and the conversion to a query token. Each fetch runs
 * request, then persistence, then conversion, so a token exists only after its response has been
 * written. The first page also runs the onFirstPageLoaded hook before persisting. Tokens are kept
 * through the user database's query token DAO, keyed by the key creator's map.
 */
package com.syvavia.ekosdk.internal.mediator

import co.amity.rxremotemediator.PageKeyedRxRemoteMediator

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Single

abstract class QueryStreamMediator<Entity : Any, ResponseDto : Any> constructor(
    nonce: Int,
    var queryStreamKeyCreator: QueryStreamKeyCreator,
    invalidateCache: Boolean = false,
) :
    PageKeyedRxRemoteMediator<Entity, QueryStreamQueryToken>(
        nonce, queryStreamKeyCreator.toMap(),
        UserDatabase.get().queryTokenDao(),
        invalidateCache,
    ) {

    override fun fetchFirstPage(pageSize: Int): Single<QueryStreamQueryToken> {
        return getFirstPageRequest(pageSize)
            .flatMap {
                // The hook must complete before persistence starts, and an error from it fails the
                // whole first-page fetch.
                onFirstPageLoaded(it)
                    .andThen(persistResponse(it).andThen(Single.just(it)))
            }
            .map { convertResponseToQueryToken(it) }
    }

    override fun fetchByToken(token: String): Single<QueryStreamQueryToken> {
        return getFetchByTokenRequest(token)
            .flatMap { persistResponse(it).andThen(Single.just(it)) }
            .map { convertResponseToQueryToken(it) }
    }

    override fun forceRefresh(): Boolean = true

    open fun onFirstPageLoaded(dto: ResponseDto): Completable = Completable.complete()

    abstract fun getFirstPageRequest(pageSize: Int): Single<ResponseDto>

    abstract fun getFetchByTokenRequest(token: String): Single<ResponseDto>

    abstract fun convertResponseToQueryToken(dto: ResponseDto): QueryStreamQueryToken

    abstract fun persistResponse(dto: ResponseDto): Completable
}
