/*
 * Room access to stored stream rows: it extends EkoObjectDao and supplies deleteAll, which removes
 * every row of stream.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

@Dao
internal abstract class EkoStreamDao : EkoObjectDao<EkoStreamEntity>() {

    @Query("DELETE FROM stream")
    abstract override fun deleteAll()
}
