package com.syvavia.ekosdk.internal.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages of a dynamic query stream: while the pages are observed, the mediator's reactor lists the
 * objects that change locally in the stream.
 */
class DynamicQueryStreamPagerCreator<Entity : Any, Model : Any>(
    pagingConfig: PagingConfig,
    initialKey: Int? = null,
    private val mediator: DynamicQueryStreamMediator<Entity, *, *>,
    pagingSourceFactory: () -> PagingSource<Int, Entity>,
    mapper: ModelMapper<Entity, Model>,
) : QueryStreamPagerCreator<Entity, Model>(pagingConfig, initialKey, mediator, pagingSourceFactory, mapper) {

    override fun create(): Flowable<PagingData<Model>> = Flowable.using(
        { CompositeDisposable().also { mediator.setup(it) } },
        { super.create() },
        { it.dispose() }
    )
}
