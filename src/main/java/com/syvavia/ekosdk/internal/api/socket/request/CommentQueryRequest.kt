package com.syvavia.ekosdk.internal.api.socket.request

/**
 * A query of the comments of a reference (or the replies to one comment), with its paging
 * options and, optionally, the kinds of data the comments must carry.
 */
data class CommentQueryRequest(
    val referenceId: String,
    val referenceType: String,
    val isFilterByParentId: Boolean,
    val parentCommentId: String? = null,
    val isDeleted: Boolean? = null,
    val sortBy: String? = null,
    val options: CommentQueryRequestOptions = CommentQueryRequestOptions(),
    val filter: CommentQueryAttachmentFilter? = null,
) {

    /**
     * Scrollable queries page by first/last (oldest or newest first) and a token; pagination
     * queries by skip and limit.
     */
    data class CommentQueryRequestOptions(
        var after: String? = null,
        var before: String? = null,
        var first: Int? = null,
        var last: Int? = null,
        var skip: Int? = null,
        var limit: Int? = null,
        var type: String? = null,
        var token: String? = null,
    )

    data class CommentQueryAttachmentFilter(
        val dataTypes: List<String>,
        val matchType: String,
    )
}
