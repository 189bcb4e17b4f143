/*
 * For a synced story, captures a high-priority "view" analytics event. If the story expires later
 * than its target's highest seen expiry, it also advances the target's local last-seen expiry and
 * then triggers a reload of that story in the background.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.markseen

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.story.StoryRepository
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class MarkStoryAsViewedUseCase {

    fun execute(story: AmityStory) {
        if (story.state == AmityStory.State.SYNCED) {
            val analyticsRepository = AnalyticsRepository()
            // The dedup key is the story id plus ".view", so every view of one story carries the
            // same key.
            val analyticsEventEntity = analyticsRepository.createAnalyticEvent(
                contentId = story.storyId,
                contentType = AnalyticsEventContentType.STORY,
                action = "view",
                syncPriority = AnalyticsEventSyncPriority.HIGH,
                dedupKey = story.storyId + ".view"
            )

            AnalyticsService().captureEvent(analyticsEventEntity)

            val storyId = story.storyId
            // Update the local story target's last seen story expiry
            val storyTarget =
                StoryTargetRepository().getStoryTarget(story.targetType, story.targetId)
            // A null highestSeen is compared against the current time, so a story that has already
            // expired never advances it. A null expiresAt fails the == true check. Example:
            // highestSeen 10:00 and expiresAt 12:00 make the target's value 12:00.
            if (storyTarget != null && story.expiresAt?.isAfter(
                    storyTarget.highestSeen ?: DateTime.now()
                ) == true
            ) {
                // The reload starts only after the update completes. Errors from either step are
                // swallowed, and the chain runs on the io scheduler with its Disposable discarded,
                // so execute returns before the work finishes.
                StoryTargetRepository()
                    .updateStoryTargetLocalLastStorySeenExpiresAt(
                        story.targetType,
                        story.targetId,
                        story.expiresAt
                    )
                    // Trigger story reload after updating story target
                    .andThen(StoryRepository().triggerStoryReload(storyId))
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        }
    }
}
