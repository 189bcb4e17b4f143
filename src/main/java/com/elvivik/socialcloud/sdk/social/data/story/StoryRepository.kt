package com.elvivik.socialcloud.sdk.social.data.story

import io.reactivex.rxjava3.core.Completable

internal class StoryRepository {

    /**
     * Lets observers of the story read it again.
     */
    fun triggerStoryReload(storyId: String): Completable =
        Completable.fromAction { StoryLocalDataStore().notifyChanges(storyId) }
}
