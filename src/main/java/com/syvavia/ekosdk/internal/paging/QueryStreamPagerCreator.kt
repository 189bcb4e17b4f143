package com.syvavia.ekosdk.internal.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.map
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import io.reactivex.Flowable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable

/**
 * Pages of a query stream: the mediator fetches the server's pages into the local store, the
 * paging source reads the stream's rows back from it, and the mapper turns each row into a model.
 */
@OptIn(ExperimentalPagingApi::class)
open class QueryStreamPagerCreator<Entity : Any, Model : Any>(
    private val pagingConfig: PagingConfig,
    private val initialKey: Int? = null,
    private val mediator: QueryStreamMediator<Entity, *>,
    private val pagingSourceFactory: () -> PagingSource<Int, Entity>,
    private val mapper: ModelMapper<Entity, Model>,
) {

    open fun create(): Flowable<PagingData<Model>> {
        var source: PagingSource<Int, Entity>? = null
        return Pager(
            config = pagingConfig,
            initialKey = initialKey,
            remoteMediator = ReadingAgainMediator(mediator) { source },
            pagingSourceFactory = { pagingSourceFactory().also { source = it } },
        ).flow
            .map { pagingData -> pagingData.map { mapper.map(it) } }
            .asFlowable()
    }
}

/**
 * The mediator, after which the paging source shown reads again: Room's paging source leaves out a
 * write made while its first load runs, as the first page stored may be.
 */
@OptIn(ExperimentalPagingApi::class)
private class ReadingAgainMediator<Entity : Any>(
    private val mediator: RemoteMediator<Int, Entity>,
    private val source: () -> PagingSource<Int, Entity>?,
) : RemoteMediator<Int, Entity>() {

    override suspend fun initialize(): InitializeAction = mediator.initialize()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Entity>): MediatorResult =
        mediator.load(loadType, state).also { if (it is MediatorResult.Success) source()?.invalidate() }
}
