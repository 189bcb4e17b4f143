/*
 * Handles the "room.didCohostInvite" push event. The parent listener handles the DTO first. The
 * room invitation is then picked out and, after a 200 ms delay, reloaded by id and published to
 * the co-host event bus as an invited event. Nothing is published when the payload has no usable
 * room invitation or when the reload returns null.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.session.eventbus.CoHostEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AmityCoHostEvent
import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import com.syvavia.ekosdk.internal.usecase.invitation.GetInvitationByIdUseCase
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

internal class RoomDidCohostInvite: InvitationEventListener() {

    override val eventName: String
        get() = "room.didCohostInvite"

    /**
     * Returning true replaces the parent's filter, so every payload of this event reaches
     * processEvent.
     */
    override fun shouldProcessEvent(dto: InvitationsQueryDto): Boolean {
        return true
    }

    override fun processEvent(dto: InvitationsQueryDto) {
        super.processEvent(dto)

        // Only the first invitation whose targetType is "room" is used; for invitations of types
        // [stream, room], the second one is taken.
        val invitation = dto.invitations.firstOrNull { it.targetType == "room" }
        val userId = invitation?.invitedUserId
        val roomId = invitation?.targetId

        if (invitation == null || userId == null || roomId.isNullOrBlank()) return

        // The delay runs on RxJava's computation scheduler, so the lookup and the publish happen
        // off the calling thread.
        Single.just(invitation.invitationId)
            .delay(200, TimeUnit.MILLISECONDS) // short delay before looking up the invitation
            .doOnSuccess { invitationId ->
                val inviteModel = GetInvitationByIdUseCase().execute(invitationId)
                inviteModel?.let {
                    CoHostEventBus.publish(
                        AmityCoHostEvent.CoHostInvited(
                            invitationId,
                            it
                        )
                    )
                }
            }
            .subscribe()
    }
}
