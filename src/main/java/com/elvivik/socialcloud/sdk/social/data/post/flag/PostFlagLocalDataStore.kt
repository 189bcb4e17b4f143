package com.elvivik.socialcloud.sdk.social.data.post.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag
import io.reactivex.rxjava3.core.Completable

internal class PostFlagLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. The stored localFlag
     * replaces the incoming one, so a server copy never resets the user's local flag state.
     */
    fun saveFlags(flags: List<EkoPostFlag>): Completable =
        Completable.fromAction {
            UserDatabase.get().runInTransaction {
                val flagDao = UserDatabase.get().postFlagDao()
                flags.forEach { postFlag ->
                    flagDao.getByIdNow(postFlag.postId)?.let { postFlag.localFlag = it.localFlag }
                }
                flagDao.save(flags)
            }
        }
}
