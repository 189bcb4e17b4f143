/*
 * Passes each API request through an HttpLoggingInterceptor. While NetworkActivityRecorder has an
 * observer, it also reports the exchange as an API activity with its start time, its request, and
 * either the response or the thrown error. The error is rethrown, so callers see the same failure.
 */
package com.syvavia.ekosdk.internal.api.http

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkActivityType
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class AmityLoggingInterceptor : Interceptor {

    private val timberLogger = HttpLoggingInterceptor.Logger { message -> AmityLog.tag("OkHttp").i(message) }
    /**
     * At Level.NONE the wrapped interceptor simply proceeds with the chain, so timberLogger
     * receives no messages.
     */
    private val okhttpLogger = HttpLoggingInterceptor(timberLogger).setLevel(HttpLoggingInterceptor.Level.NONE)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Time the whole exchange so the activity report carries its duration.
        val startedAt = System.currentTimeMillis()
        val response = try {
            okhttpLogger.intercept(chain)
        } catch (t: Throwable) {
            // Transport failures have no response; record the failure and re-throw.
            if (NetworkActivityRecorder.isActive) {
                NetworkActivityRecorder.recordHttp(
                    type = AmityNetworkActivityType.API,
                    request = chain.request(),
                    response = null,
                    error = t,
                    startedAt = startedAt
                )
            }
            throw t
        }
        if (NetworkActivityRecorder.isActive) {
            // response.request can carry changes made by interceptors further down the chain,
            // unlike the chain.request() used on failure.
            NetworkActivityRecorder.recordHttp(
                type = AmityNetworkActivityType.API,
                request = response.request,
                response = response,
                error = null,
                startedAt = startedAt
            )
        }
        return response
    }
}
