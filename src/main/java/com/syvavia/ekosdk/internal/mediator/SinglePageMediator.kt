package com.syvavia.ekosdk.internal.mediator

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * A query stream that the server answers in one request: load fetches it, stores its objects and
 * lists them as the stream's only page.
 */
abstract class SinglePageMediator<Entity : Any, ResponseDto : Any>(
    val nonce: Int,
    val dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
) {

    abstract fun getRequest(): Single<ResponseDto>

    abstract fun persistResponse(dto: ResponseDto): Completable

    abstract fun convertResponseToQueryToken(dto: ResponseDto): QueryStreamQueryToken

    fun load(): Completable = getRequest().flatMapCompletable { dto ->
        persistResponse(dto).andThen(Completable.fromAction {
            val token = convertResponseToQueryToken(dto)
            token.hash = dynamicQueryStreamKeyCreator.toMap().hashCode()
            token.nonce = nonce
            token.pageNumber = 1
            UserDatabase.get().queryTokenDao().savePage(token, true)
        })
    }
}
