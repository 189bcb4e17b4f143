/*
 * Watches failed HTTP responses, turns their error body into an AmityException, and reports
 * selected error codes as events, then returns the response unchanged to the caller. Unauthorized
 * and globally banned errors end the session through the injected SessionStateEventBus. A visitor
 * usage limit error is announced on VisitorUsageLimitEventBus. The unzip extension decompresses a
 * gzip body for this parsing without consuming the original body.
 */
package com.syvavia.ekosdk.internal.api.http

import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.VisitorUsageLimitEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer

class AmityErrorInterceptor(
    val sessionStateEventBus: SessionStateEventBus
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()
        val response = chain.proceed(request)

        // Only non-2xx responses are inspected. Errors are reported as events and logged, and the
        // caller still receives the failed response.
        if (!response.isSuccessful) {
            response.unzip()?.let {
                val exception = AmityException.fromResponse(it)
                if (exception.code == AmityError.UNAUTHORIZED_ERROR.code ||
                    exception.code == AmityError.USER_IS_GLOBAL_BANNED.code) {
                    sessionStateEventBus.publish(SessionState.Terminated(exception))
                }
                if (exception.code == AmityError.VISITOR_USAGE_LIMIT_EXCEEDED.code) {
                    VisitorUsageLimitEventBus.publish()
                }
                AmityLog.e("SSM3", "<-- HTTP FAILED: ${exception.code}")
            }
        }

        return response
    }

    private fun Response.unzip(): okhttp3.Response? {
        val contentEncoding = headers["Content-Encoding"]
        if (contentEncoding != null && contentEncoding == "gzip") {
            // peekBody buffers the whole body into a copy, so the original response body stays
            // readable by the caller.
            val body: ResponseBody = peekBody(Long.MAX_VALUE)?: return this
            val length = body.contentLength()
            // Wraps the compressed copy so that reads yield decompressed bytes for
            // AmityException.fromResponse.
            val responseBody = GzipSource(body.source())
            val strippedHeaders = headers.newBuilder().build()
            return newBuilder().headers(strippedHeaders)
                    .body(RealResponseBody("${body.contentType()}", length, responseBody.buffer()))
                    .build()
        }
        return this
    }

}
