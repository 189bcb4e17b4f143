package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import com.syvavia.ekosdk.internal.entity.CommunityEntity

@Dao
internal interface AmitySearchCommunitiesPagingDao : QueryStreamPagingDao<CommunityEntity>
