package com.elvivik.socialcloud.sdk.api.social.story

import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.story.StoryRepository
import com.elvivik.socialcloud.sdk.social.domain.story.markseen.MarkStoryAsViewedUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * The stories of the social part, from AmitySocialClient.
 */
class AmityStoryRepository internal constructor() {

    /**
     * The target's stories that have not expired, oldest first, kept up to date from the local
     * store.
     */
    fun getActiveStories(targetType: AmityStory.TargetType, targetId: String): Flowable<List<AmityStory>> =
        StoryRepository().getActiveStories(targetType, targetId)

    /**
     * Records that the member saw the story.
     */
    fun markAsSeen(story: AmityStory) = MarkStoryAsViewedUseCase().execute(story)
}
