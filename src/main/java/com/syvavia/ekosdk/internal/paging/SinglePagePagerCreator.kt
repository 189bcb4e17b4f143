package com.syvavia.ekosdk.internal.paging

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.syvavia.ekosdk.internal.mediator.SinglePageMediator
import io.reactivex.rxjava3.core.Flowable

/**
 * The models of a single-page stream: the stored rows as they change, while the mediator loads
 * the page from the server into the store.
 */
class SinglePagePagerCreator<Entity : Any, Model : Any>(
    private val mediator: SinglePageMediator<Entity, *>,
    private val localData: Flowable<List<Entity>>,
    private val mapper: ModelMapper<Entity, Model>,
) {

    fun create(): Flowable<List<Model>> = localData
        .map { entities -> entities.map { mapper.map(it) } }
        .mergeWith(mediator.load())
}
