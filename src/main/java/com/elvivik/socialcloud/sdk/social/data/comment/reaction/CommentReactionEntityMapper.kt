package com.elvivik.socialcloud.sdk.social.data.comment.reaction

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.social.data.post.reaction.activeUserReactions
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

/**
 * The active user's reactions to each comment (the server's myReactions), one row per reaction
 * name.
 */
internal class CommentReactionEntityMapper : EntityMapper<EkoCommentDto, EkoReactionEntity>() {

    override fun map(list: List<EkoCommentDto>): List<EkoReactionEntity> =
        activeUserReactions(AmityReactionReferenceType.COMMENT, list.map { it.commentId to it.myReactions })
}
