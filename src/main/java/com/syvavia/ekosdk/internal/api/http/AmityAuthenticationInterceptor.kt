/*
 * Adds a bearer Authorization header, built from the current account's access token, to requests
 * bound for the API or upload hosts, and passes all other requests through unchanged.
 */
package com.syvavia.ekosdk.internal.api.http

import android.net.Uri
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.data.EkoDatabase
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AmityAuthenticationInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val account = EkoDatabase.get().accountDao().getCurrentAccountNow()
        var request = chain.request()

        // These hosts are parsed on every call, so a change to either endpoint URL applies from
        // the next request on.
        val endpoints: List<String?> = listOf(
            Uri.parse(EkoEndpoint.httpUrl).host,
            Uri.parse(EkoEndpoint.uploadUrl).host
        )

        if (endpoints.contains(request.url.host)) {
            // The header call replaces any Authorization value the request already had.
            request = request.newBuilder()
                .header(
                    "Authorization", String.format(
                        "Bearer %s",
                        account?.accessToken ?: ""
                    )
                )
                .build()
        }

        return chain.proceed(request)
    }

}
