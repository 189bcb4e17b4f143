/*
 * Turns a stored CommunityEntity into the public AmityCommunity and reads related data at mapping
 * time. It looks up the category rows for the community's category ids, the current user's pending
 * join requests for the community and the creator through UserGetUseCase. Nullable entity fields
 * get fixed fallbacks. Each call repeats these lookups, so mapping a list costs several lookups
 * per community.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.social.category.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.category.CategoryLocalDataStore
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import org.joda.time.DateTime

/**
 * A stored community as the public model, with its creator, its categories and the current user's
 * pending join requests as stored locally. Its avatar image is left for composers to fill.
 */
internal class CommunityModelMapper : ModelMapper<CommunityEntity, AmityCommunity>() {

    override fun map(entity: CommunityEntity): AmityCommunity {
        val categories = CategoryLocalDataStore().getCategories(entity.getCategoryIds())
            .map {
                AmityCommunityCategory(
                    it.categoryId, it.name, it.avatarFileId, it.metadata, it.isDeleted, it.createdAt, it.updatedAt
                )
            }
        // getJoinRequestByTargetId is typed as nullable. On null, the safe call hands null on as
        // joinRequest rather than an empty list.
        val joinRequests = CommunityJoinRequestLocalDataStore().getJoinRequestByTargetId(entity.communityId)
            ?.map { CommunityJoinRequestModelMapper().map(it) }
        // Missing strings become "", booleans false and counts 0. A missing createdAt becomes
        // DateTime(0), the Unix epoch. A missing updatedAt falls back to createdAt and then to the
        // epoch; for example, createdAt set with updatedAt null gives updatedAt equal to
        // createdAt. path passes unchanged, and user is null when the entity has no userId.
        return AmityCommunity(
            communityId = entity.communityId,
            channelId = entity.channelId ?: "",
            userId = entity.userId ?: "",
            displayName = entity.displayName ?: "",
            description = entity.description ?: "",
            avatarFileId = entity.avatarFileId ?: "",
            isOfficial = entity.isOfficial ?: false,
            isPublic = entity.isPublic ?: false,
            onlyAdminCanPost = entity.onlyAdminCanPost ?: false,
            allowCommentInStory = entity.allowCommentInStory ?: false,
            tags = entity.getTags(),
            metadata = entity.metadata,
            postsCount = entity.postsCount ?: 0,
            membersCount = entity.membersCount ?: 0,
            isJoined = entity.isJoined ?: false,
            isDeleted = entity.isDeleted ?: false,
            categoryIds = entity.getCategoryIds(),
            categories = categories,
            user = entity.userId?.let { UserGetUseCase().execute(it) },
            avatarImage = null,
            joinRequest = joinRequests,
            isPostReviewEnabled = entity.needApprovalOnPostCreation ?: false,
            isCommentReviewEnabled = entity.needApprovalOnCommentCreation ?: false,
            createdAt = entity.createdAt ?: DateTime(0),
            updatedAt = entity.updatedAt ?: entity.createdAt ?: DateTime(0),
            isDiscoverable = entity.isDiscoverable ?: false,
            requiresJoinApproval = entity.requiresJoinApproval ?: false,
            path = entity.path,
        )
    }
}
