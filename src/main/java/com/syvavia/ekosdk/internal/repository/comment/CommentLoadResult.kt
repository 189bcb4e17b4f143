package com.syvavia.ekosdk.internal.repository.comment

/**
 * One loaded page: the server's token of the next page (null on the last one) and the ids of the
 * items on this page, in the server's order.
 */
data class CommentLoadResult(
    val nextToken: String?,
    val ids: List<String>,
)
