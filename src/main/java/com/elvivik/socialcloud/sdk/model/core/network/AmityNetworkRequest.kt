/*
 * Holds a network request's method, URL, multi-valued headers and an optional captured body.
 */
package com.elvivik.socialcloud.sdk.model.core.network

data class AmityNetworkRequest(
    val method: String,
    val url: String,
    val headers: Map<String, List<String>>,
    val body: AmityCapturedBody? = null
)
