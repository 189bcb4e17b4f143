package com.elvivik.socialcloud.sdk.social.data.community.paging

import androidx.room.Dao
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface CommunityJoinRequestPagingDao : QueryStreamPagingDao<JoinRequestEntity>
