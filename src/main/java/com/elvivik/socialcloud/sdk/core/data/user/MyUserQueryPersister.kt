package com.elvivik.socialcloud.sdk.core.data.user

import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.data.EkoDatabase

/**
 * After a fetched page of users is stored: when it carries the signed-in user, the stores that
 * show that user (messages, memberships, follows) are told the user changed. Runs on the caller's
 * thread.
 */
internal class MyUserQueryPersister {

    fun persist(dto: EkoUserListDto) {
        val myUserId = EkoDatabase.get().accountDao().getCurrentAccountNow()?.userId ?: return
        if (dto.users.orEmpty().any { it.userId == myUserId }) {
            UserRepository().notifyUserUpdate(myUserId).blockingAwait()
        }
    }
}
