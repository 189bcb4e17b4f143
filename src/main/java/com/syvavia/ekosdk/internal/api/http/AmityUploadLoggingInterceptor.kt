/*
 * Passes each upload request through an HttpLoggingInterceptor. While NetworkActivityRecorder is
 * observed, it also reports the exchange as an UPLOAD activity carrying its start time, its
 * request, and either the response or the error.
 */
package com.syvavia.ekosdk.internal.api.http

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkActivityType
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class AmityUploadLoggingInterceptor : Interceptor {

    private val timberLogger = HttpLoggingInterceptor.Logger { message -> AmityLog.tag("OkHttp").i(message) }
    private val okhttpLogger = HttpLoggingInterceptor(timberLogger).setLevel(HttpLoggingInterceptor.Level.NONE)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Time the upload round-trip and surface it as an UPLOAD activity.
        val startedAt = System.currentTimeMillis()
        val response = try {
            okhttpLogger.intercept(chain)
        } catch (t: Throwable) {
            // With no response, recordHttp stores the throwable's text as the error; the throwable
            // is then rethrown unchanged.
            if (NetworkActivityRecorder.isActive) {
                NetworkActivityRecorder.recordHttp(
                    type = AmityNetworkActivityType.UPLOAD,
                    request = chain.request(),
                    response = null,
                    error = t,
                    startedAt = startedAt
                )
            }
            throw t
        }
        // Checking isActive here skips the recordHttp call when nobody observes, and recordHttp
        // checks it again itself.
        if (NetworkActivityRecorder.isActive) {
            NetworkActivityRecorder.recordHttp(
                type = AmityNetworkActivityType.UPLOAD,
                request = response.request,
                response = response,
                error = null,
                startedAt = startedAt
            )
        }
        return response
    }
}
