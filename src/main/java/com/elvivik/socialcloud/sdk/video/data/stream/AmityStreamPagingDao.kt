/*
 * Room paging access to stored streams; it declares nothing itself and takes every member from
 * QueryStreamPagingDao.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import androidx.room.Dao
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface AmityStreamPagingDao : QueryStreamPagingDao<EkoStreamEntity>
