/*
 * Wraps the story-target DAO of the current UserDatabase. Saves run as a Completable, while reads
 * run at once on the caller's thread. The global query option becomes the DAO's seen filter, and
 * the stream key's map hash, with the nonce, marks which targets a stream already lists.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

internal class StoryTargetLocalDataStore {

    /**
     * Nothing is written until the Completable is subscribed.
     */
    fun saveStoryTargets(storyTargets: List<StoryTargetEntity>): Completable =
        Completable.fromAction { UserDatabase.get().storyTargetDao().save(storyTargets) }

    fun getStoryTarget(uniqueId: String): StoryTargetEntity? = UserDatabase.get().storyTargetDao().getByIdNow(uniqueId)

    /**
     * An empty id list returns at once and skips the IN query.
     */
    fun getStoryTargets(uniqueIds: List<String>): List<StoryTargetEntity> =
        if (uniqueIds.isEmpty()) emptyList() else UserDatabase.get().storyTargetDao().getByIdsNow(uniqueIds)

    /**
     * The stored targets that belong ahead of a first page whose first target's last story expires
     * at [date]; for the unseen and smart options only those with unseen stories.
     */
    fun findCacheKeys(option: AmityGlobalStoryTargetsQueryOption, date: DateTime): List<String> =
        UserDatabase.get().storyTargetDao().findCacheKeys(option != AmityGlobalStoryTargetsQueryOption.ALL, date)

    fun getLatestStoryTarget(
        option: AmityGlobalStoryTargetsQueryOption,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
    ): Flowable<StoryTargetEntity> = UserDatabase.get().storyTargetDao().getLatestStoryTarget(
        when (option) {
            // SEEN asks for rows with hasUnseen false and UNSEEN for true; any other option passes
            // null, which turns the seen filter off.
            AmityGlobalStoryTargetsQueryOption.SEEN -> false
            AmityGlobalStoryTargetsQueryOption.UNSEEN -> true
            else -> null
        },
        dynamicQueryStreamKeyCreator.toMap().hashCode(),
        nonce,
        DateTime.now(),
    )
}
