package com.elvivik.socialcloud.sdk.social.data.community

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

@Dao
internal abstract class CommunityJoinRequestDao : EkoObjectDao<JoinRequestEntity>() {

    @Query("DELETE FROM joinRequest")
    abstract override fun deleteAll()
}
