// Stand-in for the co.amity.rxremotemediator library (not served here): a RemoteMediator whose
// pages are fetched with RxJava 2 and chained by the server's next token. Each fetched page is
// stored in amity_query_token and its rows listed in amity_paging_id under this stream's hash
// (of its query parameters) and nonce, which the paging DAOs' queries read.
package co.amity.rxremotemediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

@OptIn(ExperimentalPagingApi::class)
abstract class PageKeyedRxRemoteMediator<Entity : Any, TOKEN : AmityQueryToken>(
    val nonce: Int,
    queryParameters: Map<String, Any?>,
    private val tokenDao: AmityQueryTokenDao,
    private val invalidateCache: Boolean = false,
) : RemoteMediator<Int, Entity>() {

    private val hash = queryParameters.hashCode()

    abstract fun fetchFirstPage(pageSize: Int): Single<TOKEN>

    abstract fun fetchByToken(token: String): Single<TOKEN>

    /**
     * Whether the first page is fetched again even when pages of this stream are stored.
     */
    abstract fun forceRefresh(): Boolean

    /**
     * Lists the rows in this stream; an object without an id (not stored yet) is left out.
     */
    fun insertPagingIds(vararg ids: String?) {
        tokenDao.addPagingIds(hash, nonce, ids.filterNotNull())
    }

    override suspend fun initialize(): InitializeAction {
        val hasPages = Maybe.fromCallable<AmityQueryToken> {
            if (invalidateCache) tokenDao.clear(hash, nonce)
            tokenDao.getLastToken(hash, nonce)
        }.isEmpty.map { !it }.subscribeOn(Schedulers.io()).await()
        return if (hasPages && !forceRefresh()) {
            InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Entity>): MediatorResult {
        val result: Single<MediatorResult> = when (loadType) {
            LoadType.REFRESH -> fetchFirstPage(state.config.pageSize).map { save(it, 1, true) }
            // Streams start at their first page, so there is nothing before it.
            LoadType.PREPEND -> Single.just(MediatorResult.Success(endOfPaginationReached = true))
            LoadType.APPEND -> Maybe.fromCallable<AmityQueryToken> { tokenDao.getLastToken(hash, nonce) }
                .flatMap { last ->
                    val next = last.next
                    if (next == null) {
                        Maybe.just(MediatorResult.Success(endOfPaginationReached = true))
                    } else {
                        fetchByToken(next).map { save(it, last.pageNumber + 1, false) }.toMaybe()
                    }
                }
                // no page stored yet: the first page is still on its way
                .toSingle(MediatorResult.Success(endOfPaginationReached = false))
        }
        return result
            .subscribeOn(Schedulers.io())
            .onErrorReturn { MediatorResult.Error(it) }
            .await()
    }

    private fun save(token: TOKEN, pageNumber: Int, isFirstPage: Boolean): MediatorResult {
        token.hash = hash
        token.nonce = nonce
        token.pageNumber = pageNumber
        tokenDao.savePage(token, isFirstPage)
        return MediatorResult.Success(endOfPaginationReached = token.next == null)
    }
}
