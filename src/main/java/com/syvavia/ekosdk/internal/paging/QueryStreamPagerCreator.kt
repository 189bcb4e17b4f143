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
            remoteMediator = object : RemoteMediator<Int, Entity>() {
                override suspend fun initialize() = mediator.initialize()

                // The store's change notice can come before a new paging source listens for it:
                // the first page, once stored, is read again.
                override suspend fun load(loadType: LoadType, state: PagingState<Int, Entity>) =
                    mediator.load(loadType, state).also {
                        if (loadType == LoadType.REFRESH && it is MediatorResult.Success) source?.invalidate()
                    }
            },
            pagingSourceFactory = { pagingSourceFactory().also { source = it } },
        ).flow
            .map { pagingData -> pagingData.map { mapper.map(it) } }
            .asFlowable()
    }
}
