/*
 * Builds one CommunityEntity per server community DTO, in list order, by filling a fresh entity
 * one property at a time. Missing strings become empty, missing booleans false and missing counts
 * 0. isDiscoverable, requiresJoinApproval, editedAt, metadata and the dates are copied as they
 * come, null included. Tags and category ids go through setter methods rather than plain
 * assignment.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.EkoCategoryIds
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto
import com.syvavia.ekosdk.internal.entity.CommunityEntity

/**
 * A field the server leaves out takes the entity's default (no tags, no categories, counts 0...).
 * The user, avatar file and categories a community refers to are stored in their own tables.
 */
internal class CommunityEntityMapper : EntityMapper<EkoCommunityDto, CommunityEntity>() {

    override fun map(list: List<EkoCommunityDto>): List<CommunityEntity> = list.map { dto ->
        CommunityEntity().apply {
            communityId = dto.communityId
            mid = dto.mid ?: ""
            path = dto.path ?: ""
            communityType = dto.communityType
            channelId = dto.channelId
            userId = dto.userId
            displayName = dto.displayName
            description = dto.description
            avatarFileId = dto.avatarFileId
            isOfficial = dto.isOfficial ?: false
            isPublic = dto.isPublic ?: false
            isDiscoverable = dto.isDiscoverable
            onlyAdminCanPost = dto.onlyAdminCanPost ?: false
            requiresJoinApproval = dto.requiresJoinApproval
            // A missing tag list is passed as an empty AmityTags, and further down a missing
            // category list as an empty EkoCategoryIds, so both setters always receive a value and
            // never null.
            setTags(dto.tags ?: AmityTags())
            postsCount = dto.postsCount ?: 0
            membersCount = dto.membersCount ?: 0
            isJoined = dto.isJoined ?: false
            isDeleted = dto.isDeleted ?: false
            editedAt = dto.editedAt
            needApprovalOnPostCreation = dto.needApprovalOnPostCreation ?: false
            needApprovalOnCommentCreation = dto.needApprovalOnCommentCreation ?: false
            allowCommentInStory = dto.allowCommentInStory ?: false
            setCategoryIds(EkoCategoryIds(dto.categoryIds ?: emptyList()))
            metadata = dto.metadata
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
