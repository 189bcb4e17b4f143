/*
 * Room DAO for chat_settings rows; apart from the inherited operations, it can only empty the
 * table.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.ChatSettingsEntity

@Dao
internal abstract class ChatSettingsDao : EkoObjectDao<ChatSettingsEntity>() {

    @Query("DELETE FROM chat_settings")
    abstract override fun deleteAll()
}
