/*
 * Stores chat settings as rows keyed by settingId, each with an enabled flag, a switch for
 * mentioned channels and a message preview setting string.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `chat_settings`.
 */
@Entity(tableName = "chat_settings", primaryKeys = ["settingId"])
class ChatSettingsEntity : EkoObject() {
    var settingId: String = ""
    var enabled: Boolean = false
    var isAllowMentionedChannelEnabled: Boolean = false
    var messagePreviewSetting: String = ""

    override fun getId(): String? = settingId
}
