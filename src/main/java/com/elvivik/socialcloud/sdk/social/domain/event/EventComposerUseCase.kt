/*
 * Fills an AmityEvent in place with its creator, cover image and owning community, and builds RSVP
 * models from an API response's side-loaded events and users. execute mutates and returns the same
 * instance, and composeRSVP reuses execute for the matched event, so both paths yield equally
 * composed events. composeRSVP does its work only when the returned Completable is subscribed.
 */
package com.elvivik.socialcloud.sdk.social.domain.event

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.CommunityModelMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventEntityMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventModelMapper
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.api.dto.EventDto
import io.reactivex.rxjava3.core.Completable

internal class EventComposerUseCase : ComposerUseCase() {

    fun execute(event: AmityEvent): AmityEvent {
        addCreator(event)
        addCoverImage(event)
        addTargetCommunity(event)
        return event
    }

    private fun addCreator(event: AmityEvent) {
        // The creator is looked up and assigned on every call, replacing whatever was set before.
        event.creator = UserGetUseCase().execute(event.userId)
    }

    private fun addCoverImage(event: AmityEvent) {
        // Without a cover file id the coverImage field is left untouched.
        event.coverImageFileId?.let {
            event.coverImage = ImageGetUseCase().execute(it)
        }
    }

    private fun addTargetCommunity(event: AmityEvent) {
        // Only community-origin events get a target community; if the community is not in the
        // local store, targetCommunity keeps its prior value.
        if (event.originType == AmityEventOriginType.COMMUNITY) {
            val communityEntity = CommunityLocalDataStore().getCommunityById(event.originId)
            if (communityEntity != null) {
                val community = CommunityModelMapper().map(communityEntity)
                community.avatarImage = ImageGetUseCase().execute(community.avatarFileId)
                event.targetCommunity = community
            }
        }
    }

    /**
     * Resolves the event of an RSVP from the in-memory response list rather than local DB.
     */
    fun composeRSVP(
        rsvp: AmityEventResponse,
        events: List<EventDto>?,
        users: List<EkoUserDto>?,
        files: List<EkoFileDto>?
    ): Completable {
        return Completable.fromAction {
            // No events list, or no entry with the RSVP's eventId, leaves rsvp.event unchanged;
            // the user is still resolved below.
            events?.find { it.eventId == rsvp.eventId }?.let { eventDto ->
                val eventEntity = EventEntityMapper().map(listOf(eventDto)).firstOrNull()
                if (eventEntity != null) {
                    val event = EventModelMapper().map(eventEntity)
                    execute(event)
                    rsvp.event = event
                }
            }

            rsvp.user = UserGetUseCase().execute(rsvp.userId)
        }
    }
}
