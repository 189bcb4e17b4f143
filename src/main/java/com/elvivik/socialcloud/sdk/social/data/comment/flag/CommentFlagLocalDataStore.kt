package com.elvivik.socialcloud.sdk.social.data.comment.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity
import io.reactivex.rxjava3.core.Completable

internal class CommentFlagLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. The stored localFlag
     * replaces the incoming one, so a server copy never resets the user's local flag state.
     */
    fun saveFlags(flags: List<EkoCommentFlagEntity>): Completable =
        Completable.fromAction {
            UserDatabase.get().runInTransaction {
                val flagDao = UserDatabase.get().commentFlagDao()
                flags.forEach { commentFlag ->
                    flagDao.getByIdNow(commentFlag.commentId)?.let { commentFlag.localFlag = it.localFlag }
                }
                flagDao.save(flags)
            }
        }
}
