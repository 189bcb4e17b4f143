package com.elvivik.socialcloud.sdk.core.data.user.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag
import io.reactivex.rxjava3.core.Completable

internal class UserFlagLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. The stored localFlag
     * replaces the incoming one, so a server copy never resets the user's local flag state.
     */
    fun saveFlags(flags: List<EkoUserFlag>): Completable =
        Completable.fromAction {
            UserDatabase.get().runInTransaction {
                val flagDao = UserDatabase.get().userFlagDao()
                flags.forEach { userFlag ->
                    flagDao.getByIdNow(userFlag.userId)?.let { userFlag.localFlag = it.localFlag }
                }
                flagDao.save(flags)
            }
        }
}
