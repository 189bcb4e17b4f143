package com.elvivik.socialcloud.sdk.api.social.community.create

import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityPostSettings
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityStorySettings
import com.elvivik.socialcloud.sdk.social.domain.community.CreateCommunityUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * The constructor is private, so instances only come from Builder.build().
 */
class AmityCommunityCreator private constructor(
        private var displayName: String,
        private var description: String? = null,
        private var isPublic: Boolean? = false,
        private var categoryIds: List<String>? = null,
        private var metadata: JsonObject? = null,
        private var userIds: List<String>? = null,
        private var avatarFileId: String? = null,
        private var needApprovalOnPostCreation: Boolean? = null,
        private var needApprovalOnCommentCreation: Boolean? = null,
        private var onlyAdminCanPost: Boolean? = null,
        private var storySettings: AmityCommunityStorySettings? = null,
        private var isDiscoverable: Boolean? = null,
        private var requiresJoinApproval: Boolean? = null,
        private var tags: List<String>? = null,
) {

  /**
   * creates a community.
   */
  fun create(): Single<AmityCommunity> {
    // The argument order differs from the constructor here: categoryIds comes before isPublic.
    return CreateCommunityUseCase()
            .execute(displayName, description, categoryIds, isPublic, metadata, userIds,
                    avatarFileId, needApprovalOnPostCreation, needApprovalOnCommentCreation, onlyAdminCanPost, storySettings, isDiscoverable, requiresJoinApproval, tags)
  }

  /**
   * To create a [AmityCommunityCreator] use [Builder] to build the
   * [AmityCommunityCreator].
   *
   *
   */
  class Builder(
          private val displayName: String,
          private val isDiscoverable: Boolean? = null,
          private val requiresJoinApproval: Boolean? = null
  ) {

    /**
     * isDiscoverable and requiresJoinApproval have no setters. They are fixed by the Builder
     * constructor and stay null when omitted.
     */
    private var description: String? = null
    /**
     * Defaults to false rather than null, so the community is private unless isPublic(true) is
     * called.
     */
    private var isPublic: Boolean? = false
    private var categoryIds: List<String>? = null
    private var metadata: JsonObject? = null
    private var userIds: List<String>? = null
    private var avatarFileId: String? = null
    private var needApprovalOnPostCreation: Boolean? = null
    private var needApprovalOnCommentCreation: Boolean? = null
    private var onlyAdminCanPost: Boolean? = null
    private var storySettings: AmityCommunityStorySettings? = null
    private var tags: List<String>? = null

    /**
     * @param description The description of the community. A blank description is ignored.
     */
    fun description(description: String) = apply { if (description.isNotBlank()) this.description = description }

    /**
     * @param isPublic Whether the community should be public or private.
     */
    fun isPublic(isPublic: Boolean) = apply { this.isPublic = isPublic }

    /**
     * @param categoryIds List of id of categories.
     */
    fun categoryIds(categoryIds: List<String>) = apply { this.categoryIds = categoryIds }

    /**
     * @param metadata a possible list of metadata.
     */
    fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }

    /**
     * @param userIds a list of user ids.
     */
    fun userIds(userIds: List<String>) = apply { this.userIds = userIds }

    /**
     * @param avatar image file used as the community avatar.
     */
    fun avatar(avatar: AmityImage) = apply { this.avatarFileId = avatar.getFileId() }

    /**
     * @param postSettings for the community.
     */
    fun postSettings(postSettings: AmityCommunityPostSettings) = apply {
      // Sets two fields at once, and a later call overwrites both.
      this.needApprovalOnPostCreation = postSettings.isPostReviewEnabled()
      this.onlyAdminCanPost = postSettings.getOnlyAdminCanPost()
    }

    fun isCommentReviewEnabled(isCommentReviewEnabled: Boolean) = apply {
      // Independent of postSettings, so comment review must be set through this call.
      this.needApprovalOnCommentCreation = isCommentReviewEnabled
    }

    /**
     * Set story settings for the community.
     * @param storySettings story settings for the community.
     *
     */
    fun storySettings(storySettings: AmityCommunityStorySettings) = apply {
      this.storySettings = storySettings
    }

    /**
     * @param tags a list of tags for the community.
     */
    fun tags(tags: List<String>) = apply { this.tags = tags }

    /**
     * Builds an [AmityCommunityCreator] object.
     */
    fun build() = AmityCommunityCreator(displayName, description, isPublic, categoryIds, metadata,
            userIds, avatarFileId, needApprovalOnPostCreation, needApprovalOnCommentCreation, onlyAdminCanPost, storySettings, isDiscoverable, requiresJoinApproval, tags)
  }
}
