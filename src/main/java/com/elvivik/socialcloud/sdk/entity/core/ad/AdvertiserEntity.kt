/*
 * Stores an advertiser as a Room row in the advertiser table, keyed by advertiserId, which getId
 * returns.
 */
package com.elvivik.socialcloud.sdk.entity.core.ad

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `advertiser`.
 */
@Entity(tableName = "advertiser", primaryKeys = ["advertiserId"])
class AdvertiserEntity : EkoObject() {
    var advertiserId: String = ""
    var name: String = ""
    var companyName: String = ""
    /**
     * The avatar id is the only nullable field here.
     */
    var avatarFileId: String? = null

    override fun getId(): String? = advertiserId
}
