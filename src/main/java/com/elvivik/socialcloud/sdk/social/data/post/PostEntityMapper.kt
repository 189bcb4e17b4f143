package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto

/**
 * A post from the server as a stored row; a field the server leaves out takes the entity's
 * default. The local comment count starts at the server's count (the comment count engine adjusts
 * it later), and feedType is the one the persisters filled in from the post's feed.
 */
internal class PostEntityMapper : EntityMapper<EkoPostDto, PostEntity>() {

    override fun map(list: List<EkoPostDto>): List<PostEntity> = list.map { dto ->
        PostEntity().apply {
            postId = dto.postId
            mid = dto.mid ?: ""
            path = dto.path ?: ""
            parentPostId = dto.parentPostId
            postedUserId = dto.postedUserId ?: ""
            sharedUserId = dto.sharedUserId
            metadata = dto.metadata
            sharedCount = dto.sharedCount ?: 0
            dto.reactions?.let { reactions = it }
            reactionCount = dto.reactionsCount ?: 0
            commentCount = dto.commentsCount
            localCommentCount = dto.commentsCount
            flagCount = dto.flagCount ?: 0
            structureType = dto.structureType ?: ""
            editedAt = dto.editedAt
            isDeleted = dto.isDeleted ?: false
            targetType = dto.targetType ?: ""
            targetId = dto.targetId ?: ""
            postDataType = dto.dataType ?: ""
            data = dto.data
            childPostIds = dto.children.orEmpty()
            feedType = dto.feedType ?: ""
            mentionees = dto.mentionees.orEmpty()
            impression = dto.impression ?: 0
            reach = dto.reach ?: 0
            hashtags = dto.hashtags.orEmpty()
            tags = dto.tags.orEmpty()
            pii = dto.pii
            links = dto.links
            productTags = dto.productTags.orEmpty()
            pinnedProductId = dto.pinnedProductId
            eventId = dto.eventId
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
