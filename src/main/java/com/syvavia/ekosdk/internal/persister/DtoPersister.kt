package com.syvavia.ekosdk.internal.persister

import io.reactivex.rxjava3.core.Completable

/**
 * Stores a fetched page of a paged query before the mediator records its tokens.
 */
internal interface DtoPersister<Dto> {

    fun persistDto(dto: Dto): Completable
}
