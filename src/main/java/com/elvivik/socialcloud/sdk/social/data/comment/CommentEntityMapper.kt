/*
 * Turns each server comment DTO into one CommentEntity, in list order. Nullable strings fall back
 * to an empty string, counts to 0, isDeleted to false and lists to empty. Some fields are set
 * after construction, in an apply block.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto
import com.syvavia.ekosdk.internal.entity.CommentEntity

/**
 * A comment from the server is synced; a field the server leaves out takes the entity's default
 * (approved, no reactions, counts 0...).
 */
internal class CommentEntityMapper : EntityMapper<EkoCommentDto, CommentEntity>() {

    override fun map(list: List<EkoCommentDto>): List<CommentEntity> = list.map { dto ->
        CommentEntity(
            commentId = dto.commentId,
            path = dto.path ?: "",
            referenceType = dto.referenceType,
            referenceId = dto.referenceId,
            userId = dto.userId,
            parentId = dto.parentId,
            rootId = dto.rootId,
            dataType = dto.dataType ?: "",
            dataTypes = dto.dataTypes ?: listOf(),
            data = dto.data,
            attachments = dto.attachments,
            metadata = dto.metadata,
            childrenNumber = dto.childrenNumber ?: 0,
            flagCount = dto.flagCount ?: 0,
            reactionCount = dto.reactionsCount ?: 0,
            isDeleted = dto.isDeleted ?: false,
            segmentNumber = dto.segmentNumber ?: 0,
            mentionees = dto.mentionees ?: emptyList(),
            targetType = dto.targetType ?: "",
            targetId = dto.targetId ?: "",
            pii = dto.pii,
            links = dto.links,
        ).apply {
            // Reactions, editedAt and approvalStatus are assigned only when the server sent them,
            // so a null keeps the entity's own value. myReactions, createdAt and updatedAt are
            // always assigned, and a missing myReactions becomes an empty list.
            dto.reactions?.let { reactions = it }
            dto.editedAt?.let { editedAt = it }
            dto.approvalStatus?.let { approvalStatus = it }
            myReactions = dto.myReactions ?: listOf()
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
