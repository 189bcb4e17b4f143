package com.elvivik.socialcloud.sdk.chat.data.channel.archive

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

@Dao
internal abstract class ChannelArchiveDao : EkoObjectDao<ChannelArchiveEntity>() {

    @Query("DELETE FROM channel_archive")
    abstract override fun deleteAll()
}
