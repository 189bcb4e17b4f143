/*
 * Wraps one required user id, which Gson serializes as participantUserId.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.annotations.SerializedName

data class RemoveRoomParticipantRequest(
    @SerializedName("participantUserId")
    val participantUserId: String,
)
