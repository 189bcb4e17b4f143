/*
 * Carries broadcast connection details as a parcelable sealed type, so callers can branch
 * exhaustively with `when` over its two cases.
 */
package com.elvivik.socialcloud.sdk.model.video.room

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AmityRoomBroadcastData : Parcelable {

    @Parcelize
    data class CoHosts(val coHostToken: String, val coHostUrl: String) : AmityRoomBroadcastData()

    @Parcelize
    data class DirectStreaming(val directStreamUrl: String) : AmityRoomBroadcastData()

}
