/*
 * Room DAO for follow-status rows; it adds nothing to the methods inherited from
 * QueryStreamPagingDao.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity

@Dao
internal interface AmityFollowPagingDao : QueryStreamPagingDao<EkoUserFollowStatusEntity>
