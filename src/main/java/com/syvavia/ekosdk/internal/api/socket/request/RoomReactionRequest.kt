/*
 * Holds four required, reassignable fields, with the timestamp as a Joda DateTime.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import org.joda.time.DateTime

data class RoomReactionRequest(
    var referenceType: String,
    var referencePublicId: String,
    var reactionName: String,
    var occurredAt: DateTime
)
