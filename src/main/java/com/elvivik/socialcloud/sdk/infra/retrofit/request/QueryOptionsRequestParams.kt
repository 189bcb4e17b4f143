package com.elvivik.socialcloud.sdk.infra.retrofit.request

/**
 * The paging options of a query request: how many items (limit), and which page to read, by the
 * server's page token (token or page, as the endpoint names it).
 */
data class QueryOptionsRequestParams(
    val limit: Int? = null,
    val token: String? = null,
    val page: String? = null,
)
