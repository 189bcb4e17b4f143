/*
 * Updates an existing community, identified by communityId, by forwarding each setting to the
 * repository and returning a Single that emits the updated AmityCommunity; unlike creation it
 * takes no member list and allows a null display name.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityStorySettings
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

class UpdateCommunityUseCase {
    /**
     * As in creation, the defaulted nullable parameters sit among required ones, so callers
     * omitting needApprovalOnCommentCreation must name the later arguments.
     */
    fun execute(
        communityId: String,
        displayName: String?,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        needApprovalOnCommentCreation: Boolean? = null,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean? = null,
        requiresJoinApproval: Boolean? = null,
        tags: List<String>? = null
    ): Single<AmityCommunity> {
        // Arguments go by position, so their order must match updateCommunity's parameters; two
        // swapped Boolean? flags would compile yet change the wrong setting.
        return CommunityRepository().updateCommunity(
            communityId,
            displayName,
            description,
            categoryIds,
            isPublic,
            metadata,
            avatarFileId,
            needApprovalOnPostCreation,
            needApprovalOnCommentCreation,
            onlyAdminCanPost,
            storySettings,
            isDiscoverable,
            requiresJoinApproval,
            tags)
            .map { it }
    }
}
