package com.elvivik.socialcloud.sdk

import com.syvavia.ekosdk.internal.api.http.AmityAuthenticationInterceptor
import com.syvavia.ekosdk.internal.api.http.AmityLoggingInterceptor
import com.syvavia.ekosdk.internal.api.http.AmityTimeoutInterceptor
import okhttp3.OkHttpClient

/**
 * The HTTP client setup that the SDK's clients start from: the bearer token of the current account
 * on requests to the SDK's own hosts, a per-call read timeout from the Custom-Timeout header, and
 * the report of each call to the observers of network activity.
 */
internal object AmityOkHttp {

    fun newBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .addInterceptor(AmityAuthenticationInterceptor())
            .addInterceptor(AmityTimeoutInterceptor())
            .addInterceptor(AmityLoggingInterceptor())
}
