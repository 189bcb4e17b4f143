package com.elvivik.socialcloud.sdk.core.data.invitation

import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.CommunityEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores invitations with the files, users and communities they name (those first). Saves run one
 * after another, and the first error stops the rest.
 */
internal class InvitationQueryPersister {

    fun persist(dto: InvitationsQueryDto): Completable = Completable.defer {
        FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(CommunityLocalDataStore().saveCommunities(CommunityEntityMapper().map(dto.communities)))
            .andThen(InvitationLocalDataStore().saveInvitations(InvitationEntityMapper().map(dto)))
    }
}
