/*
 * Stores ad settings as a Room row in ads_settings, keyed by settingId, which getId returns.
 */
package com.elvivik.socialcloud.sdk.entity.core.ad

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `ads_settings`.
 */
@Entity(tableName = "ads_settings", primaryKeys = ["settingId"])
class AdsSettingsEntity : EkoObject() {
    var settingId: String = ""
    /**
     * Until set, the settings read as off, zero and an empty frequency.
     */
    var enabled: Boolean = false
    var maxActiveAds: Int = 0
    var frequency: String = ""

    override fun getId(): String? = settingId
}
