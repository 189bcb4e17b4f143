/*
 * Room access to stored stream session rows: it extends EkoObjectDao and supplies deleteAll, which
 * removes every row of stream_session.
 */
package com.elvivik.socialcloud.sdk.video.data.session

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamSessionEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

@Dao
internal abstract class EkoStreamSessionDao : EkoObjectDao<EkoStreamSessionEntity>() {

    @Query("DELETE FROM stream_session")
    abstract override fun deleteAll()
}
