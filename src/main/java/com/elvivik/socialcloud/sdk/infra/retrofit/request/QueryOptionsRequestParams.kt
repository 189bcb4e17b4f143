package com.elvivik.socialcloud.sdk.infra.retrofit.request

/**
 * The paging options of a query: a first page asks for a number of items, later pages send the
 * server's token.
 */
data class QueryOptionsRequestParams(
    val limit: Int? = null,
    val token: String? = null,
)
