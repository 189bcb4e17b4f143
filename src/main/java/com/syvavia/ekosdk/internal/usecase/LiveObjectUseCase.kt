package com.syvavia.ekosdk.internal.usecase

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.syvavia.ekosdk.internal.TombstoneModelType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * A live object: the object is fetched from the server and stored, then its stored row is
 * observed and each version is mapped and composed. When the fetch fails, a stored copy is still
 * observed; with none, the error is passed on.
 */
abstract class LiveObjectUseCase<Entity : Any, Model : Any> {

    abstract fun createRepository(): AmityObjectRepository<Entity, Model>

    abstract fun composeModel(model: Model): Model

    abstract fun tombstoneModelType(): TombstoneModelType

    fun execute(objectId: String): Flowable<Model> {
        val repository = createRepository()
        val mapper = repository.mapper()
        return repository.fetchAndSave(objectId)
            .onErrorResumeNext { error ->
                if (repository.queryFromCache(objectId) != null) {
                    Completable.complete()
                } else {
                    Completable.error(error)
                }
            }
            .andThen(repository.observeFromCache(objectId))
            .map { composeModel(mapper.map(it)) }
    }
}
