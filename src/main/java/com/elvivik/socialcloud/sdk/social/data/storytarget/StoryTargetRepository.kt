/*
 * Reads and updates story targets through StoryTargetLocalDataStore and maps rows with
 * StoryTargetModelMapper. Lookups build the unique id with AmityStoryTarget.generateUniqueId from
 * the type's apiKey and the target id.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

internal class StoryTargetRepository {

    val defaultPageSize = 20

    fun getStoryTarget(targetType: AmityStory.TargetType, targetId: String): AmityStoryTarget? =
        StoryTargetLocalDataStore().getStoryTarget(AmityStoryTarget.generateUniqueId(targetType.apiKey, targetId))
            ?.let { StoryTargetModelMapper().map(it) }

    /**
     * Each emission is the newest target, updated after this call, that the stream has not listed
     * yet. The time is fixed when the method runs, not when it is subscribed.
     */
    fun getLatestStoryTargets(
        option: AmityGlobalStoryTargetsQueryOption,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
    ): Flowable<AmityStoryTarget> = StoryTargetLocalDataStore()
        .getLatestStoryTarget(option, dynamicQueryStreamKeyCreator, nonce)
        .map { StoryTargetModelMapper().map(it) }

    /**
     * Records on this device that the user has seen the target's stories up to the one expiring
     * at [expiresAt]; the target stays unseen while a later story exists.
     */
    fun updateStoryTargetLocalLastStorySeenExpiresAt(
        targetType: AmityStory.TargetType,
        targetId: String,
        expiresAt: DateTime?,
    ): Completable = Completable.defer {
        val localDataStore = StoryTargetLocalDataStore()
        // An unknown target completes without writing.
        val target = localDataStore.getStoryTarget(AmityStoryTarget.generateUniqueId(targetType.apiKey, targetId))
            ?: return@defer Completable.complete()
        val currentSeenExpiresAt = target.localLastStorySeenExpiresAt
        // Keeps the later seen date and never clears one: with 10:00 stored, a new 09:00 keeps
        // 10:00, a new 11:00 replaces it, and a new null keeps 10:00.
        val seenExpiresAt = if (currentSeenExpiresAt != null && (expiresAt == null || currentSeenExpiresAt.isAfter(expiresAt))) currentSeenExpiresAt else expiresAt
        target.localLastStorySeenExpiresAt = seenExpiresAt
        target.hasUnseen = StoryTargetEntityMapper.hasUnseen(
            target.localLastStoryExpiresAt ?: target.lastStoryExpiresAt, target.lastStorySeenExpiresAt, seenExpiresAt
        )
        // A fresh updatedAt puts the row after the now that getLatestStoryTarget streams compare
        // against, so those streams can emit it.
        target.updatedAt = DateTime.now()
        localDataStore.saveStoryTargets(listOf(target))
    }
}
