package com.elvivik.socialcloud.sdk.social.data.storytarget

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

@Dao
internal abstract class StoryTargetDao : EkoObjectDao<StoryTargetEntity>() {

    @Query("DELETE FROM storyTarget")
    abstract override fun deleteAll()
}
