/*
 * Supplies the LiveObjectUseCase base with the event repository, the composition step and the
 * EVENT tombstone type for observing a single event.
 */
package com.elvivik.socialcloud.sdk.social.domain.event

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.social.data.event.EventRepository
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

internal class EventLiveObjectUseCase : LiveObjectUseCase<EventEntity, AmityEvent>() {
    override fun createRepository(): AmityObjectRepository<EventEntity, AmityEvent> {
        return EventRepository()
    }

    /**
     * Each model is returned with creator, cover image and target community filled by
     * EventComposerUseCase.
     */
    override fun composeModel(model: AmityEvent): AmityEvent {
        return EventComposerUseCase().execute(model)
    }

    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.EVENT
    }
}
