/*
 * Room DAO for PinEntity query streams, declaring nothing beyond QueryStreamPagingDao.
 */
package com.elvivik.socialcloud.sdk.social.data.post.pin

import androidx.room.Dao
import com.syvavia.ekosdk.internal.data.model.PinEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface GlobalPinSinglePageDao : QueryStreamPagingDao<PinEntity>
