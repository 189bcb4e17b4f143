package com.elvivik.socialcloud.sdk

import com.syvavia.ekosdk.internal.api.http.AmityAuthenticationInterceptor
import com.syvavia.ekosdk.internal.api.http.AmityTimeoutInterceptor
import okhttp3.OkHttpClient

/**
 * The HTTP client setup that the SDK's clients start from: the bearer token of the current account
 * on requests to the SDK's own hosts, and a per-call read timeout from the Custom-Timeout header.
 */
internal object AmityOkHttp {

    fun newBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .addInterceptor(AmityAuthenticationInterceptor())
            .addInterceptor(AmityTimeoutInterceptor())
}
