/*
 * A Room DAO that pages stored sub-channels with the inherited query-stream methods only.
 */
package com.elvivik.socialcloud.sdk.chat.data.subchannel.paging

import androidx.room.Dao
import com.syvavia.ekosdk.internal.SubChannelEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface SubChannelPagingDao : QueryStreamPagingDao<SubChannelEntity>
