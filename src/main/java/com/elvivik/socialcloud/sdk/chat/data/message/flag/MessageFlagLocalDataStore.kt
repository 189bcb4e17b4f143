package com.elvivik.socialcloud.sdk.chat.data.message.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag
import io.reactivex.rxjava3.core.Completable

internal class MessageFlagLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. The stored localFlag
     * replaces the incoming one, so a server copy never resets the user's local flag state.
     */
    fun saveFlags(flags: List<EkoMessageFlag>): Completable =
        Completable.fromAction {
            UserDatabase.get().runInTransaction {
                val flagDao = UserDatabase.get().messageFlagDao()
                flags.forEach { flag -> flagDao.getByIdNow(flag.messageId)?.let { flag.localFlag = it.localFlag } }
                flagDao.save(flags)
            }
        }

    /**
     * The active user's own mark on a message: "flagged" after a flag, none after an unflag.
     */
    fun updateLocalFlag(messageId: String, localFlag: String?) {
        val flagDao = UserDatabase.get().messageFlagDao()
        val flag = flagDao.getByIdNow(messageId) ?: EkoMessageFlag().also { it.messageId = messageId }
        flag.localFlag = localFlag
        flagDao.save(flag)
    }
}
