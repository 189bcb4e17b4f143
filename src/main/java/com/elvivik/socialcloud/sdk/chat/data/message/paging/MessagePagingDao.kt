package com.elvivik.socialcloud.sdk.chat.data.message.paging

import androidx.room.Dao
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface MessagePagingDao : QueryStreamPagingDao<EkoMessageEntity>
