package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import androidx.room.Dao
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface MessageReadUsersPagingDao : QueryStreamPagingDao<UserEntity>
