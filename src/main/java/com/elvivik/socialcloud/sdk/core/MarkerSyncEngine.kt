package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerRepository
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import io.reactivex.rxjava3.core.Completable

/**
 * Keeps the read markers of the session: when the active user leaves channels, their markers and
 * unread rows go. Markers are kept only for the channel types isMarkerSyncSupport names.
 */
class MarkerSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    init {
        MarkerEventBus.observe()
            .concatMapCompletable { event ->
                when (event) {
                    is MarkerEvent.ChannelLeft -> ChannelMarkerRepository()
                        .deleteChannelMarkers(event.eventDto.channelDtoList.map { it.channelId })
                        .onErrorComplete()
                }
            }
            .subscribe()
    }

    /**
     * The markers are written only on this device (there is no marker service to lag behind), so
     * the counts are always consistent with what is stored.
     */
    fun isConsistentMode(): Boolean = true

    companion object {
        private val supportedTypes = setOf(AmityChannel.Type.CONVERSATION.apiKey, AmityChannel.Type.COMMUNITY.apiKey)

        fun isMarkerSyncSupport(channelType: String?): Boolean = channelType in supportedTypes
    }
}
