/*
 * Stores an ad as a Room row in the ad table, keyed by adId, which getId returns.
 */
package com.elvivik.socialcloud.sdk.entity.core.ad

import androidx.room.Entity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A row of `ad`.
 */
@Entity(tableName = "ad", primaryKeys = ["adId"])
class AdEntity : EkoObject() {
    var adId: String = ""
    var advertiserId: String = ""
    var name: String = ""
    /**
     * Defaults to an empty array rather than null, so readers need no null check; target does the
     * same with an empty object.
     */
    var placements: JsonArray = JsonArray()
    var headline: String = ""
    var description: String = ""
    var body: String = ""
    var image1_1: String? = null
    var image9_16: String? = null
    var callToAction: String = ""
    var callToActionUrl: String = ""
    var target: JsonObject = JsonObject()
    /**
     * Both dates stay null until set, so a time-window check must handle a missing start or end.
     */
    var startAt: DateTime? = null
    var endAt: DateTime? = null

    override fun getId(): String? = adId
}
