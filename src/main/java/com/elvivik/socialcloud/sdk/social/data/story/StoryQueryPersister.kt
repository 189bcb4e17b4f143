/*
 * Saves the story targets of a story query response without losing device-only state. The stored
 * rows with matching unique ids are read first, and StoryTargetEntityMapper copies their local
 * fields onto the new rows before the save.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetEntityMapper
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetLocalDataStore
import io.reactivex.rxjava3.core.Completable

/**
 * Stores the story targets of a server response, keeping what this device knows of each.
 */
internal class StoryQueryPersister {

    fun persist(dto: StoryQueryDto): Completable = Completable.defer {
        val targets = dto.storyTargets.orEmpty()
        val localDataStore = StoryTargetLocalDataStore()
        // Ids use the same fallbacks as StoryTargetEntityMapper, so the lookup keys match the rows
        // it writes.
        val stored = localDataStore
            .getStoryTargets(targets.map { AmityStoryTarget.generateUniqueId(it.targetType ?: "unknown", it.targetPublicId ?: "") })
            .associateBy { it.uniqueId }
        localDataStore.saveStoryTargets(StoryTargetEntityMapper(stored).map(targets))
    }
}
