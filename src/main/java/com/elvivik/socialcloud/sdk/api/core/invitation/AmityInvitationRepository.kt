/*
 * Serves invitation queries by creating a new use case for each call and keeping no state. One
 * method pages the community-member invitations sent to the current user. The other returns a
 * Flowable list for any target.
 */
package com.elvivik.socialcloud.sdk.api.core.invitation

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.usecase.invitation.InvitationPagingDataUseCase
import com.syvavia.ekosdk.internal.usecase.invitation.ObserveInvitationsUseCase

import io.reactivex.rxjava3.core.Flowable

class AmityInvitationRepository {


    /**
     * Get a list of community membership invitations I've received using paging
     *
     * @return Flowable emitting [PagingData] of [AmityInvitation]
     */
    fun getMyCommunityInvitations(): Flowable<PagingData<AmityInvitation>> {
        // The invitation type and the target are fixed here, so this method cannot page other
        // kinds of invitation.
        val type = AmityInvitationType.COMMUNITY_MEMBER
        val targetType = InvitationMediator.Target.ME
        return InvitationPagingDataUseCase().execute(type, targetType)
    }

    /**
     * Both strings are passed on unchanged, with no checks.
     */
    fun getInvitations(targetId: String, targetType: String): Flowable<List<AmityInvitation>> {
        return ObserveInvitationsUseCase().execute(targetId, targetType)
    }
}
