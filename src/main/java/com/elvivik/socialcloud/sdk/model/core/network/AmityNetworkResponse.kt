/*
 * Holds a response's status code and multi-valued headers; message, captured body and content
 * length default to null.
 */
package com.elvivik.socialcloud.sdk.model.core.network

data class AmityNetworkResponse(
    val statusCode: Int,
    val message: String? = null,
    val headers: Map<String, List<String>>,
    val body: AmityCapturedBody? = null,
    val contentLength: Long? = null
)
