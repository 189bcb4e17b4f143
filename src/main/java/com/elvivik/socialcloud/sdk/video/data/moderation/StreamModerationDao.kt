/*
 * Room access to stored stream moderation rows: it extends EkoObjectDao and supplies deleteAll,
 * which removes every row of stream_moderation.
 */
package com.elvivik.socialcloud.sdk.video.data.moderation

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.video.stream.StreamModerationEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

@Dao
internal abstract class StreamModerationDao : EkoObjectDao<StreamModerationEntity>() {

    @Query("DELETE FROM stream_moderation")
    abstract override fun deleteAll()
}
