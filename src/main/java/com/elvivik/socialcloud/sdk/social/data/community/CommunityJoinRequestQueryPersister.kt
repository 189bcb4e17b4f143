/*
 * Saves one server page of join requests into the local database as a single chain.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.dto.community.JoinRequestQueryDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a page of join requests and the users they name (users first).
 */
internal class CommunityJoinRequestQueryPersister {

    /**
     * defer creates the stores and mapped lists only at subscription. If the user save fails, the
     * join requests are not written.
     */
    fun persist(dto: JoinRequestQueryDto): Completable = Completable.defer {
        UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users))
            .andThen(CommunityJoinRequestLocalDataStore().saveJoinRequests(CommunityJoinRequestEntityMapper().map(dto.joinRequests)))
    }
}
