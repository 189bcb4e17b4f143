package com.elvivik.socialcloud.sdk.social.data.community.paging

import androidx.room.Dao
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface CommunityQueryPagingDao : QueryStreamPagingDao<CommunityEntity>
