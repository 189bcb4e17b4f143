/*
 * Forwards story comment-count decrements and change notifications to the story DAO of the current
 * UserDatabase, synchronously on the caller's thread.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import com.syvavia.ekosdk.internal.data.UserDatabase

internal class StoryLocalDataStore {

    fun decrementCommentCount(storyId: String) {
        UserDatabase.get().storyDao().decrementCommentCount(storyId)
    }

    fun notifyChanges(storyId: String) {
        UserDatabase.get().storyDao().notifyChanges(storyId)
    }
}
