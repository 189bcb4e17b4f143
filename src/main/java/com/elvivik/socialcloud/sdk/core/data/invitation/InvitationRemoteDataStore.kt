/*
 * Wraps each InvitationApi endpoint in a Single that first obtains the HTTP service and then
 * issues the call. Along the way it turns domain types into the strings the API takes: an
 * invitation type becomes its value, and a target becomes its type and id. The class keeps no
 * state, so every call is independent of the others.
 */
package com.elvivik.socialcloud.sdk.core.data.invitation

import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateInvitationsRequest
import io.reactivex.rxjava3.core.Single

internal class InvitationRemoteDataStore {

    /**
     * The request lambda runs only after the service is obtained; if getting the client fails, the
     * Single errors and no request is built.
     */
    private fun <T : Any> call(request: (InvitationApi) -> Single<T>): Single<T> =
        AmityHttpClient.get(InvitationApi::class).flatMap(request)

    fun getInvitations(
        type: AmityInvitationType,
        target: InvitationMediator.Target,
        limit: Int? = null,
        token: String? = null,
    ): Single<InvitationsQueryDto> = call { it.getInvitations(type.value, target.type, target.id, limit, token) }

    /**
     * The current user's invitations of a type; to one target when it is given.
     */
    fun getMyInvitations(
        type: AmityInvitationType,
        target: InvitationMediator.Target? = null,
        limit: Int? = null,
        token: String? = null,
    ): Single<InvitationsQueryDto> = call {
        // Target.ME counts as no target, so neither targetType nor targetId is sent for it; any
        // other target is passed through, and a null target also sends neither.
        val targeted = target?.takeIf { target !is InvitationMediator.Target.ME }
        it.getMyInvitations(type.value, targeted?.type, targeted?.id, limit, token)
    }

    fun createInvitations(request: CreateInvitationsRequest): Single<InvitationsQueryDto> =
        call { it.createInvitations(request) }

    fun acceptInvitations(invitationId: String): Single<EkoDeletionDto> = call { it.acceptInvitation(invitationId) }

    fun rejectInvitations(invitationId: String): Single<EkoDeletionDto> = call { it.rejectInvitation(invitationId) }

    fun cancelInvitations(invitationId: String): Single<EkoDeletionDto> = call { it.cancelInvitation(invitationId) }
}
