/*
 * Lets a request set its own read timeout, in seconds, through a Custom-Timeout header; other
 * requests keep the client's timeout.
 */
package com.syvavia.ekosdk.internal.api.http

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

internal class AmityTimeoutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val timeoutSec = request.headers["Custom-Timeout"]
        if (timeoutSec != null) {
            // The value must be a whole number: for example, "30" gives a 30-second read timeout
            // for this call only.
            val newTimeout = timeoutSec.toInt()
            return chain.withReadTimeout(newTimeout, TimeUnit.SECONDS)
                .proceed(request)
        }

        return chain.proceed(request)
    }
}
