/*
 * Room DAO that pages channel memberships for member search; all of its queries come from
 * QueryStreamPagingDao.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import androidx.room.Dao
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface ChannelMemberSearchPagingDao : QueryStreamPagingDao<ChannelMembershipEntity>
