package com.elvivik.socialcloud.sdk.helper.core.coroutines

import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow as asReactiveFlow

/**
 * The Flowable as a Flow: collecting subscribes, cancelling the collection disposes.
 */
fun <T : Any> Flowable<T>.asFlow(): Flow<T> = asReactiveFlow()
