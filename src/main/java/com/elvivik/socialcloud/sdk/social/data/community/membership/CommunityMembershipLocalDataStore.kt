package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import io.reactivex.rxjava3.core.Completable

internal class CommunityMembershipLocalDataStore {

    fun saveMemberships(memberships: List<CommunityMembershipEntity>): Completable =
        Completable.fromAction { UserDatabase.get().communityMembershipDao().save(memberships) }

    /**
     * Lets observers of the user's memberships emit again, as their user has changed.
     */
    fun notifyUserUpdate(userId: String) {
        UserDatabase.get().communityMembershipDao().notifyUserUpdate(userId)
    }
}
