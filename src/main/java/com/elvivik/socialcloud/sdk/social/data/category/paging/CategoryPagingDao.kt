/*
 * Room DAO for paging stored categories. Every query comes from the generic query-stream paging
 * DAO.
 */
package com.elvivik.socialcloud.sdk.social.data.category.paging

import androidx.room.Dao
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface CategoryPagingDao : QueryStreamPagingDao<CommunityCategoryEntity>
