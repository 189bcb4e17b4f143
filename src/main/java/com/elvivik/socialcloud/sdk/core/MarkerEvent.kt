package com.elvivik.socialcloud.sdk.core

import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto

/**
 * What the read markers react to: the active user left or was removed from channels.
 */
sealed class MarkerEvent {
    class ChannelLeft(val eventName: String, val eventDto: ChannelEventDto) : MarkerEvent()
}
