/*
 * Records a high-priority "linkClicked" analytics event for a story. AnalyticsRepository builds
 * the event and AnalyticsService captures it.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.markclicked

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory

class MarkStoryAsClickedUseCase {

    fun execute(story: AmityStory) {
        // Any state other than SYNCED returns without recording anything.
        if (story.state != AmityStory.State.SYNCED) return

        val analyticsRepository = AnalyticsRepository()
        // The dedup key is the story id plus ".linkClicked", for example "s1.linkClicked", so
        // repeated clicks on one story share a key.
        val analyticsEventEntity = analyticsRepository.createAnalyticEvent(
            contentId = story.storyId,
            contentType = AnalyticsEventContentType.STORY,
            action = "linkClicked",
            syncPriority = AnalyticsEventSyncPriority.HIGH,
            dedupKey = story.storyId + ".linkClicked"
        )

        AnalyticsService().captureEvent(analyticsEventEntity)
    }
}
