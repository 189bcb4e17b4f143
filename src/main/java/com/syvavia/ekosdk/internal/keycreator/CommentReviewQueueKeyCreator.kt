package com.syvavia.ekosdk.internal.keycreator

/**
 * The comments of a community awaiting review, of one post when postId is given.
 */
class CommentReviewQueueKeyCreator(
    private val communityId: String,
    private val postId: String?,
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = mapOf(
        "communityId" to communityId,
        "postId" to (postId ?: ""),
    )

    override fun getFilterQuery(): String {
        val conditions = mutableListOf(
            "comment.approvalStatus = 'pending'",
            "comment.targetId = '${communityId.replace("'", "''")}'",
        )
        postId?.let { conditions.add("comment.referenceId = '${it.replace("'", "''")}'") }
        return conditions.joinToString(" AND ")
    }
}
