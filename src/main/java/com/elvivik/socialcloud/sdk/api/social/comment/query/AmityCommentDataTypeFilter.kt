package com.elvivik.socialcloud.sdk.api.social.comment.query

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment

/**
 * Keeps the comments that carry the given kinds of data, matched as the server's matchType says.
 */
class AmityCommentDataTypeFilter(
    private val dataTypes: List<AmityComment.DataType>,
    private val matchType: String,
) {
    fun getDataTypes(): List<AmityComment.DataType> = dataTypes

    fun getMatchType(): String = matchType
}
