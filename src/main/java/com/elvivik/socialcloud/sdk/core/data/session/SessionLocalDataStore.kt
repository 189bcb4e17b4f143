/*
 * Wraps the local database for session state: reading the API key, activating, updating and
 * logging out accounts, and reading the current account. The three getters that follow
 * logoutAccount run their DAO work on the io scheduler and block the caller until it finishes.
 * Each writes its result into a local variable that starts at a default value.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.LogoutProcessState
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.elvivik.socialcloud.sdk.model.core.user.isVisitor
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.data.model.EkoApiKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SessionLocalDataStore {

    fun getApiKey(): Single<EkoApiKey> {
        return EkoDatabase.get().apiKeyDao().currentApiKeySingle
    }

    fun activateAccount(userId: String, accessToken: String? = null): EkoAccount {
        return EkoDatabase.get().accountDao().activateAccount(userId, accessToken)
    }

    fun activateVisitorAccount(): EkoAccount {
        return EkoDatabase.get().accountDao().activateVisitor()
    }

    fun updateAccount(account: EkoAccount): Completable {
        return Completable.fromAction { EkoDatabase.get().accountDao().update(account) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Marks the account logged out in the database first, then resets the shared logout state to
     * IDLE.
     */
    fun logoutAccount(userId: String) {
        EkoDatabase.get().accountDao().logoutAccount(userId)
        CoreClient.setLogoutProcessState(LogoutProcessState.IDLE)
    }

    /**
     * Blocks the calling thread. Returns an empty string when there is no current account, its
     * userId is null, or it is a visitor account; an exception in the query is rethrown by
     * blockingAwait.
     */
    fun getActiveUserId(): String {
        var activeUserId = ""
        Completable.fromCallable {
            EkoDatabase.get().accountDao().currentAccountNow?.let { account ->
                account.userId?.let {
                    // a visitor account has no active user id
                    if (!account.isVisitor()) activeUserId = it
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return activeUserId
    }

    /**
     * Falls back to SIGNED_IN when there is no current account or its userType is null; otherwise
     * converts the stored string with AmityUserType.fromString.
     */
    fun getActiveUserType(): AmityUserType {
        var activeUserType: AmityUserType = AmityUserType.SIGNED_IN
        Completable.fromCallable {
            EkoDatabase.get().accountDao().currentAccountNow?.userType?.let {
                activeUserType = AmityUserType.fromString(it)
            }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()

        return activeUserType
    }

    /**
     * Activates the visitor account as a side effect, then returns that account's device id; the
     * caller waits until the io work completes.
     */
    fun getVisitorDeviceId(): String {
        var activeDeviceId = ""
        Completable.fromCallable {
            activeDeviceId = activateVisitorAccount().deviceId
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return activeDeviceId
    }

    /**
     * Unlike the blocking getters above, runs the query on the caller's own thread with no
     * scheduler switch.
     */
    fun getCurrentAccount(): EkoAccount? {
        return EkoDatabase.get().accountDao().getCurrentAccountNow()
    }
}
