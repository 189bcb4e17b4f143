package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import androidx.room.Dao
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface CommunityMemberDynamicQueryPagingDao : QueryStreamPagingDao<CommunityMembershipEntity>
