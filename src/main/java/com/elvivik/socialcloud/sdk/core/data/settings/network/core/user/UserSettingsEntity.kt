/*
 * Room row that caches the network's user settings, keyed by settingId; the repository keeps one
 * row under a fixed id.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.core.user

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `user_settings`.
 */
@Entity(tableName = "user_settings", primaryKeys = ["settingId"])
class UserSettingsEntity : EkoObject() {
    var settingId: String = ""
    var isAllowUpdateDisplayName: Boolean = false

    override fun getId(): String? = settingId
}
