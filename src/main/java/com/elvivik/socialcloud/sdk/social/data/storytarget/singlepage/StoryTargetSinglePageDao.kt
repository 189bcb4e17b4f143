/*
 * Room DAO over StoryTargetEntity that adds no members to those of QueryStreamPagingDao.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage

import androidx.room.Dao
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface StoryTargetSinglePageDao : QueryStreamPagingDao<StoryTargetEntity>
