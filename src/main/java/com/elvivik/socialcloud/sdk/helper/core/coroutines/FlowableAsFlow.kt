package com.elvivik.socialcloud.sdk.helper.core.coroutines

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow as asReactiveFlow

/**
 * The Flowable as a Flow: collecting subscribes on the io scheduler (the SDK's network and
 * database work stays off the collector's thread), cancelling the collection disposes.
 */
fun <T : Any> Flowable<T>.asFlow(): Flow<T> = subscribeOn(Schedulers.io()).asReactiveFlow()
