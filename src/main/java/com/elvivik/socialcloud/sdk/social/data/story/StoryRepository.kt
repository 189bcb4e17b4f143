/*
 * Loads a target's active stories. The StoryApi response is stored (files, users, then stories),
 * and the Flowable then follows the Room query of that target's non-deleted stories, hiding
 * expired ones and mapping rows to AmityStory. The local stream starts only after the write
 * completes, so a failed request or write ends the Flowable with that error. triggerStoryReload
 * rewrites a story id onto itself so that observers of that row emit again.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.dto.social.story.StoryListDto
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

internal class StoryRepository {

    /**
     * Lets observers of the story read it again.
     */
    fun triggerStoryReload(storyId: String): Completable =
        Completable.fromAction { StoryLocalDataStore().notifyChanges(storyId) }

    /**
     * The target's stories that have not expired, oldest first, with their creators and images:
     * fetched from the server and stored, then read from the local store as it changes.
     */
    fun getActiveStories(targetType: AmityStory.TargetType, targetId: String): Flowable<List<AmityStory>> =
        AmityHttpClient.get(StoryApi::class)
            .flatMap { it.getActiveStories(targetType.apiKey, targetId) }
            .flatMapCompletable(::persist)
            .andThen(UserDatabase.get().storyDao().observeStoriesOfTarget(targetType.apiKey, targetId))
            .map { entities ->
                val now = DateTime.now()
                // A null expiry gives null != false, so that story is kept, while one that expired
                // a second ago is dropped. Expiry is checked only when the DAO emits.
                entities.filter { it.storyExpiresAt?.isAfter(now) != false }.map(::toModel)
            }

    /**
     * Files and users are saved, blocking, before the stories. They are then already stored when
     * the new story rows make the query emit and toModel looks them up.
     */
    private fun persist(dto: StoryListDto): Completable = Completable.fromAction {
        FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files)).blockingAwait()
        UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)).blockingAwait()
        UserDatabase.get().storyDao().save(dto.stories.map { story ->
            StoryEntity().apply {
                uniqueId = story.storyId
                storyId = story.storyId
                dataType = story.dataType
                data = story.data
                storyExpiresAt = story.expiresAt
                isDeleted = story.isDeleted
                targetType = story.targetType
                targetId = story.targetId
                creatorId = story.creatorId
                syncState = "synced"
                createdAt = story.createdAt
                updatedAt = story.updatedAt
            }
        })
    }

    /**
     * An unknown target type falls back to COMMUNITY and the state is always SYNCED. The image id
     * is read only when data's fileId is a JSON primitive; otherwise null is passed.
     */
    private fun toModel(entity: StoryEntity): AmityStory = AmityStory(
        storyId = entity.storyId,
        targetType = AmityStory.TargetType.values().firstOrNull { it.apiKey == entity.targetType } ?: AmityStory.TargetType.COMMUNITY,
        targetId = entity.targetId,
        state = AmityStory.State.SYNCED,
        expiresAt = entity.storyExpiresAt,
        creatorId = entity.creatorId,
        dataType = entity.dataType,
        data = entity.data,
        createdAt = entity.createdAt,
        creator = UserGetUseCase().execute(entity.creatorId),
        image = ImageGetUseCase().execute(entity.data?.get("fileId")?.takeIf { it.isJsonPrimitive }?.asString),
    )
}
