/*
 * Room DAO for reaction rows; it uses only the methods inherited from QueryStreamPagingDao.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

@Dao
internal interface AmityReactionPagingDao : QueryStreamPagingDao<EkoReactionEntity>
