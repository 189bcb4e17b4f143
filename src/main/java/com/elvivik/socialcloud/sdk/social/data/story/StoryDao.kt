package com.elvivik.socialcloud.sdk.social.data.story

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class StoryDao : EkoObjectDao<StoryEntity>() {

    @Query("DELETE FROM story")
    abstract override fun deleteAll()

    /**
     * A story that was still syncing when the app stopped will not finish: it is marked failed.
     */
    @Query("UPDATE story set syncState = 'failed' where syncState = 'syncing'")
    abstract fun initSyncStateOnStartup()

    @Query("UPDATE story SET commentCount = commentCount - 1 WHERE storyId = :storyId")
    abstract fun decrementCommentCount(storyId: String)

    // Touches the story's rows so that observers of them emit again
    @Query("UPDATE story SET storyId = :storyId WHERE storyId = :storyId")
    abstract fun notifyChanges(storyId: String)

    @Query("SELECT * FROM story WHERE targetType = :targetType AND targetId = :targetId AND isDeleted = 0 ORDER BY createdAt ASC")
    abstract fun observeStoriesOfTarget(targetType: String, targetId: String): Flowable<List<StoryEntity>>
}
