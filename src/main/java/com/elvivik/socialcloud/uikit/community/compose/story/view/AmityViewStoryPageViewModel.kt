/*
 * Reads and marks stories for the story viewer through the social client's story repository,
 * picking the query from the page type. Each call asks the client for a new repository.
 */
package com.elvivik.socialcloud.uikit.community.compose.story.view

import androidx.lifecycle.ViewModel
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import kotlinx.coroutines.flow.Flow
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

class AmityViewStoryPageViewModel : ViewModel() {

    /** The active stories of the page's target, the oldest first. */
    fun getStories(type: AmityViewStoryPageType): Flow<List<AmityStory>> = when (type) {
        is AmityViewStoryPageType.CommunityFeed ->
            AmitySocialClient.newStoryRepository().getActiveStories(AmityStory.TargetType.COMMUNITY, type.communityId).asFlow()
    }

    /**
     * Passes the story on to the repository and returns nothing to the caller.
     */
    fun markSeen(story: AmityStory) {
        AmitySocialClient.newStoryRepository().markAsSeen(story)
    }
}
