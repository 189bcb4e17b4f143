/*
 * Wraps Retrofit's RxJava 3 adapter factory so that every Rx type an API method returns fails with
 * AmityException.fromThrowable of the original error. get asks the inner factory first and wraps
 * its adapter. adapt lets the inner adapter build the stream and then attaches error mapping based
 * on the stream's type.
 */
package com.elvivik.socialcloud.sdk.infra.retrofit.conveter

import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Type

/**
 * Retrofit's RxJava 3 call adapters, with every error turned into an AmityException (the server's
 * error code and message, a connection error, or unknown).
 */
class Rx3ErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    /**
     * The inner factory that actually turns calls into Rx types. This class adds only the error
     * mapping.
     */
    private val rxFactory = RxJava3CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // The cast is unchecked because the inner adapter's types are unknown here. A null result
        // means the return type is not an Rx type, so Retrofit can try its other factories.
        @Suppress("UNCHECKED_CAST")
        val adapter = rxFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        // Without this wrapper, callers would receive Retrofit's and OkHttp's own exceptions
        // instead of AmityException.
        return ErrorHandlingCallAdapter(adapter)
    }

    private class ErrorHandlingCallAdapter(private val adapter: CallAdapter<Any, Any>) : CallAdapter<Any, Any> {

        /**
         * Delegated, so Retrofit converts the response body exactly as it would for the unwrapped
         * adapter.
         */
        override fun responseType(): Type = adapter.responseType()

        /**
         * Each Rx type needs its own branch because onErrorResumeNext is declared separately on
         * each type. Any other object is returned unchanged, with no error mapping.
         */
        override fun adapt(call: Call<Any>): Any {
            return when (val adapted = adapter.adapt(call)) {
                is Single<*> -> adapted.onErrorResumeNext { Single.error(AmityException.fromThrowable(it)) }
                is Completable -> adapted.onErrorResumeNext { Completable.error(AmityException.fromThrowable(it)) }
                is Maybe<*> -> adapted.onErrorResumeNext { Maybe.error(AmityException.fromThrowable(it)) }
                is Flowable<*> -> adapted.onErrorResumeNext { Flowable.error(AmityException.fromThrowable(it)) }
                is Observable<*> -> adapted.onErrorResumeNext { Observable.error(AmityException.fromThrowable(it)) }
                else -> adapted
            }
        }
    }

    /**
     * The constructor is private, so create is the only way to get this factory.
     */
    companion object {
        fun create(): CallAdapter.Factory = Rx3ErrorHandlingCallAdapterFactory()
    }
}
