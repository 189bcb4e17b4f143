/*
 * Converts a stored CommentEntity into the public AmityComment model. Most fields are copied
 * across, while data, attachments, mentionees, PII and links are rebuilt from their stored raw
 * forms through their helpers. Fields the entity does not hold get fixed values: children and
 * myReactions are empty lists and user is null, so any code that needs them must fill them in
 * elsewhere.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.mention.LegacyMentioneeModelMapper
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.util.LinkUtils
import com.syvavia.ekosdk.internal.util.PIIUtils

internal class CommentModelMapper : ModelMapper<CommentEntity, AmityComment>() {

    override fun map(entity: CommentEntity): AmityComment {
        return AmityComment(
            commentId = entity.commentId,
            referenceType = entity.referenceType,
            referenceId = entity.referenceId,
            userId = entity.userId,
            parentId = entity.parentId,
            rootId = entity.rootId,
            dataType = entity.dataType,
            type = entity.dataTypes,
            data = entity.getRawData(),
            attachments = entity.getRawAttachments(),
            metadata = entity.metadata,
            childrenNumber = entity.childrenNumber,
            children = emptyList(),
            flagCount = entity.flagCount,
            myReactions = emptyList(),
            reactionCount = entity.reactionCount,
            reactions = entity.reactions,
            isDeleted = entity.isDeleted,
            editedAt = entity.editedAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            syncState = entity.syncState,
            mentionees = LegacyMentioneeModelMapper().map(entity.mentionees),
            user = null,
            path = entity.path,
            target = when (AmityComment.TargetType.enumOf(entity.targetType)) {
                // The Target is chosen from targetType and built from targetId. Only COMMUNITY
                // also carries the comment author's userId. The when has no else branch, so it
                // must name every TargetType value, and UNKNOWN maps to the single Target.UNKNOWN
                // object.
                AmityComment.TargetType.COMMUNITY -> AmityComment.Target.COMMUNITY(entity.targetId, entity.userId)
                AmityComment.TargetType.USER -> AmityComment.Target.USER(entity.targetId)
                AmityComment.TargetType.CONTENT -> AmityComment.Target.CONTENT(entity.targetId)
                AmityComment.TargetType.UNKNOWN -> AmityComment.Target.UNKNOWN
            },
            pii = PIIUtils.parsePIIData(entity.pii),
            // an empty link list is stored as null
            links = LinkUtils.parseLinkData(entity.links).takeIf { it.isNotEmpty() },
            approvalStatus = AmityCommentApprovalStatus.enumOf(entity.approvalStatus),
        )
    }

}
