package com.elvivik.socialcloud.sdk.api.video.room.analytics

import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom

/**
 * The analytics of a room, from AmityRoom.analytics; the present code calls none of its members yet.
 */
class AmityRoomAnalytics internal constructor(private val room: AmityRoom)
