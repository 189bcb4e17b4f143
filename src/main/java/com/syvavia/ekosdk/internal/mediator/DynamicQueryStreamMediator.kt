/*
 * Extends the paged query mediator with a live reactor that subscribes to a stream of reactor
 * objects and adds the ids of accepted ones to the paging ids. The reactor lives in the supplied
 * CompositeDisposable, so setup must run first; while the disposable is null the reactor never
 * subscribes. Each time the first page loads, the reactor is torn down and subscribed again.
 */
package com.syvavia.ekosdk.internal.mediator

import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

abstract class DynamicQueryStreamMediator<Entity : Any, ResponseDto : Any, ReactorModel : ReactorObject> constructor(
    nonce: Int,
    var dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
    var reactorDisposable: CompositeDisposable? = null,
    invalidateCache: Boolean = false,
) :
    QueryStreamMediator<Entity, ResponseDto>(nonce, dynamicQueryStreamKeyCreator, invalidateCache) {

    /**
     * Guards setup, so a repeated call replaces the disposable but starts the reactor only once.
     */
    private var isReactorStarted = false

    fun setup(reactorDisposable: CompositeDisposable) {
        this.reactorDisposable = reactorDisposable
        if (!isReactorStarted) {
            startReactor()
            isReactorStarted = true
        }
    }

    // Inserts the ids of distinct published reactor objects into the paging ids
    private fun startReactor() {
        reactorDisposable?.add(
            provideReactorPublisher()
                .distinct { it.uniqueId() to it.updatedAt() }
                .doOnNext {
                    if (shouldInsertReactorId(it)) {
                        insertPagingIds(it.uniqueId())
                    }
                }
                .subscribeOn(Schedulers.single())
                .subscribe()
        )
    }

    fun restartReactor() {
        // clear disposes every subscription in the container but keeps it usable, so the new
        // subscription starts with an empty distinct history.
        reactorDisposable?.clear()
        startReactor()
    }

    override fun onFirstPageLoaded(dto: ResponseDto) = Completable.fromAction { restartReactor() }

    open fun shouldInsertReactorId(reactorObject: ReactorModel): Boolean = true

    abstract fun provideReactorPublisher(): Flowable<ReactorModel>
}
