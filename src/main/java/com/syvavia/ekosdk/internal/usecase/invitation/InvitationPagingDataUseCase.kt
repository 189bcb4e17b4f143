/*
 * Pages the invitations of a type for a target from a new InvitationRepository and composes each
 * invitation as its page is mapped.
 */
package com.syvavia.ekosdk.internal.usecase.invitation

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.core.domain.invitation.InvitationComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class InvitationPagingDataUseCase {

    private companion object {
        /**
         * One thread shared by every instance for the life of the process, so invitations of all
         * pages and streams are composed one at a time.
         */
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * The pages of the invitations of a type for a target, each invitation composed off the
     * thread that collects the pages.
     */
    fun execute(
        type: AmityInvitationType,
        target: InvitationMediator.Target
    ): Flowable<PagingData<AmityInvitation>> {
        return InvitationRepository().getInvitationPagingData(type, target)
            .map {
                // PagingData.map with an executor runs the transform on that executor; a new
                // composer is made for each invitation.
                it.map(composeExecutor) { invitation ->
                    InvitationComposerUseCase().execute(invitation)
                }
            }
    }
}
