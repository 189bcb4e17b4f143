package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.elvivik.socialcloud.sdk.dto.social.story.StoryTargetDto
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import org.joda.time.DateTime

/**
 * Server story targets to stored rows, keeping what this device knows of each (its latest story
 * and the latest story seen here, from [stored]); a target has unseen stories while its last story
 * expires after the latest one seen.
 */
internal class StoryTargetEntityMapper(private val stored: Map<String, StoryTargetEntity>) {

    fun map(list: List<StoryTargetDto>): List<StoryTargetEntity> = list.map { dto ->
        val uniqueId = AmityStoryTarget.generateUniqueId(dto.targetType ?: "unknown", dto.targetPublicId ?: "")
        val local = stored[uniqueId]
        StoryTargetEntity().apply {
            this.uniqueId = uniqueId
            targetType = dto.targetType ?: "unknown"
            targetId = dto.targetPublicId ?: ""
            lastStoryExpiresAt = dto.lastStoryExpiresAt
            lastStorySeenExpiresAt = dto.lastStorySeenExpiresAt
            targetUpdatedAt = dto.targetUpdatedAt ?: DateTime(0)
            localLastStoryExpiresAt = local?.localLastStoryExpiresAt
            localLastStorySeenExpiresAt = local?.localLastStorySeenExpiresAt
            localSortingDate = dto.lastStoryExpiresAt
            hasUnseen = hasUnseen(lastStoryExpiresAt, lastStorySeenExpiresAt, localLastStorySeenExpiresAt)
            updatedAt = targetUpdatedAt
        }
    }

    companion object {
        fun hasUnseen(lastStory: DateTime?, vararg seen: DateTime?): Boolean {
            val highestSeen = seen.filterNotNull().maxOrNull()
            return lastStory != null && (highestSeen == null || lastStory.isAfter(highestSeen))
        }
    }
}
