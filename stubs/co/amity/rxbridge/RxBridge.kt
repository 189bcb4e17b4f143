// Stand-in for the co.amity.rxbridge library (not served here): converts between RxJava 2 and
// RxJava 3 types, handing the work to com.github.akarnokd:rxjava3-bridge.
package co.amity.rxbridge

import hu.akarnokd.rxjava3.bridge.RxJavaBridge

fun io.reactivex.rxjava3.core.Completable.toRx2(): io.reactivex.Completable =
    RxJavaBridge.toV2Completable(this)

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.toRx2(): io.reactivex.Single<T> =
    RxJavaBridge.toV2Single(this)

fun <T : Any> io.reactivex.rxjava3.core.Flowable<T>.toRx2(): io.reactivex.Flowable<T> =
    RxJavaBridge.toV2Flowable(this)

fun io.reactivex.Completable.toRx3(): io.reactivex.rxjava3.core.Completable =
    RxJavaBridge.toV3Completable(this)

fun <T : Any> io.reactivex.Single<T>.toRx3(): io.reactivex.rxjava3.core.Single<T> =
    RxJavaBridge.toV3Single(this)

fun <T : Any> io.reactivex.Flowable<T>.toRx3(): io.reactivex.rxjava3.core.Flowable<T> =
    RxJavaBridge.toV3Flowable(this)
