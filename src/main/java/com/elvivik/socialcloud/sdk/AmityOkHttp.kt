package com.elvivik.socialcloud.sdk

import com.syvavia.ekosdk.internal.api.http.AmityAuthenticationInterceptor
import com.syvavia.ekosdk.internal.api.http.AmityLoggingInterceptor
import com.syvavia.ekosdk.internal.api.http.AmityTimeoutInterceptor
import okhttp3.OkHttpClient

/**
 * The SDK's HTTP clients share these interceptors: the bearer token on the SDK's own hosts, a
 * per-call read timeout from the Custom-Timeout header, and the network activity log.
 */
object AmityOkHttp {

    fun newBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptor(AmityAuthenticationInterceptor())
        .addInterceptor(AmityTimeoutInterceptor())
        .addInterceptor(AmityLoggingInterceptor())
}
