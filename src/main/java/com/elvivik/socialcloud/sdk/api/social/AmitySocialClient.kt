/*
 * Single entry point that hands out the social repositories and the social settings stream. Every
 * newX method constructs a fresh repository on each call, so two calls return two separate
 * objects. getSettings likewise creates a new GetSocialSettingsUseCase every time and returns its
 * Flowable.
 */
package com.elvivik.socialcloud.sdk.api.social

import com.elvivik.socialcloud.sdk.api.social.comment.AmityCommentRepository
import com.elvivik.socialcloud.sdk.api.social.community.AmityCommunityRepository
import com.elvivik.socialcloud.sdk.api.social.event.AmityEventRepository
import com.elvivik.socialcloud.sdk.api.social.poll.AmityPollRepository
import com.elvivik.socialcloud.sdk.api.social.post.AmityFeedRepository
import com.elvivik.socialcloud.sdk.api.social.post.AmityPostRepository
import com.elvivik.socialcloud.sdk.api.social.story.AmityStoryRepository
import com.elvivik.socialcloud.sdk.model.chat.settings.AmitySocialSettings
import com.syvavia.ekosdk.internal.usecase.user.GetSocialSettingsUseCase

import io.reactivex.rxjava3.core.Flowable

/**
 * As a Kotlin object this is one shared instance, but it keeps no fields, so calls do not affect
 * one another.
 */
object AmitySocialClient {

    fun newFeedRepository(): AmityFeedRepository {
        return AmityFeedRepository()
    }

    fun newCommunityRepository(): AmityCommunityRepository {
        return AmityCommunityRepository()
    }

    fun newCommentRepository(): AmityCommentRepository {
        return AmityCommentRepository()
    }

    fun newPostRepository(): AmityPostRepository {
        return AmityPostRepository()
    }

    fun newPollRepository(): AmityPollRepository {
        return AmityPollRepository()
    }

    fun newStoryRepository(): AmityStoryRepository {
        return AmityStoryRepository()
    }

    fun newEventRepository(): AmityEventRepository {
        return AmityEventRepository()
    }

    /**
     * Retrieves the social settings.
     *
     * @return Flowable<AmitySocialSettings> containing the social settings
     */
    fun getSettings(): Flowable<AmitySocialSettings> {
        // Nothing is cached here, so each call asks the use case for a new settings stream.
        return GetSocialSettingsUseCase().execute()
    }
}
