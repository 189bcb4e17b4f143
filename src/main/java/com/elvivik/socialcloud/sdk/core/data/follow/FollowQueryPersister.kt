/*
 * Repackages a follow query page as a user list so that UserQueryPersister can store its users and
 * files, then chains the relation save behind that write.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores the users (with their files) a page of follow relations names, then the relations.
 */
internal class FollowQueryPersister : QueryPersister<EkoFollowQueryDto>() {

    override fun persist(dto: EkoFollowQueryDto): Completable {
        val users = EkoUserListDto().apply {
            this.users = dto.users
            this.files = dto.files
        }
        // The relations are mapped as soon as persist is called, but saveFollows writes nothing
        // until andThen subscribes to it after the user save completes; if the user save fails, no
        // relation is stored.
        return UserQueryPersister().persist(users)
            .andThen(FollowLocalDataStore().saveFollows(FollowEntityMapper().map(dto.follows)))
    }
}
