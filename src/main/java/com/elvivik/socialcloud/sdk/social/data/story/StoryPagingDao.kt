/*
 * Room DAO for StoryEntity query streams, adding nothing to QueryStreamPagingDao.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import androidx.room.Dao
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface StoryPagingDao : QueryStreamPagingDao<StoryEntity>
