/*
 * Logs a session in for a known user, a visitor, or a user holding an access token, and later
 * clears it. Each login first activates a local account record on the io scheduler. The user and
 * visitor paths then check the stored access token and renew it only when that check fails; the
 * access-token path always fetches the server session and registers the device. The local and
 * remote data stores are created fresh on every property read, so the repository keeps no state
 * beyond the expiry threshold. clearData must run notification unregistering before the local
 * logout, and only completes once both have finished.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import co.amity.rxbridge.toRx2
import co.amity.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.data.notification.device.DeviceNotificationRepository
import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.core.domain.user.UserLiveObjectUseCase
import com.elvivik.socialcloud.sdk.core.exception.EntityNotFoundException
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.session.LoginMethod
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.github.davidmoten.rx2.RetryWhen
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

class SessionRepository : EkoObjectRepository() {

    /**
     * Share of a token's lifetime after which the account counts as about to expire; with a 10
     * hour lifetime and no clock difference, that point falls 8 hours after issuedAt.
     */
    private val ABOUT_TO_EXPIRE_THRESHOLD = 0.8

    fun getActiveUserId(): String {
        return localDataStore.getActiveUserId()
    }

    fun getVisitorDeviceId(): String {
        return localDataStore.getVisitorDeviceId()
    }

    fun getActiveUserType(): AmityUserType {
        return localDataStore.getActiveUserType()
    }

    /**
     * Chain: activate the local account, tag it with USER_ID, then verify or renew its token. The
     * display name update is started only after the chain completes and runs detached, so its
     * outcome never affects the login result.
     */
    fun login(userId: String, displayName: String?, authToken: String?, isLegacyVersion: Boolean): Completable {
        return activateAccount(userId)
                .flatMapCompletable { account ->
                    account.loginMethod = LoginMethod.USER_ID.value
                    // No auth signature is passed on this path, since it is used only for visitor
                    // logins.
                    renewTokenIfNeed(account, displayName, authToken, null, null, isLegacyVersion)
                }.doOnComplete { updateDisplayNameIfNeeded(userId, displayName) }
    }

    /**
     * Unlike the other logins, no login method is set on the visitor account here, and no auth
     * token is sent; the visitor signature and its expiry go in its place.
     */
    fun loginVisitor(displayName: String?, authSignature: String?, authSignatureExpiresAt: DateTime?): Completable {
        return activateVisitor()
                .flatMapCompletable { account ->
                    renewTokenIfNeed(account, displayName, null, authSignature, authSignatureExpiresAt, false)
                }
    }

    /**
     * The access token is stored through activateAccount, and this path always goes through
     * session fetch and device registration instead of checking the existing token first.
     */
    fun loginWithAccessToken(userId: String, displayName: String?, accessToken: String, authToken: String?, issuedAt: DateTime? = null, expiresAt: DateTime? = null): Completable {
        return activateAccount(userId, accessToken)
                .flatMapCompletable { account ->
                    account.loginMethod = LoginMethod.ACCESS_TOKEN.value
                    renewTokenForAccessTokenLogin(account, displayName, accessToken, authToken, issuedAt, expiresAt)
                }.doOnComplete { updateDisplayNameIfNeeded(userId, displayName) }
    }

    fun getLoginMethod(): LoginMethod? {
        // Yields null when there is no current account or it has no stored login method.
        return localDataStore.getCurrentAccount()?.loginMethod?.let { LoginMethod.fromValue(it) }
    }

    fun logout(): Completable {
        // Only publishes the logout event; stored account data stays until clearData runs.
        return Completable.fromAction { CoreClient.publishLogoutEvent() }
    }

    fun revokeAccessToken(): Single<Boolean> {
        return remoteDataStore.revokeAccessToken()
    }

    fun clearData():Completable {
        // Local logout runs only after all device notifications are unregistered, so a failed
        // unregister leaves the account stored. The current account's userId is used, falling back
        // to the active user id.
        return DeviceNotificationRepository().unregisterAll()
            .andThen(
                Completable.fromAction { localDataStore.logoutAccount(localDataStore.getCurrentAccount()?.userId ?: localDataStore.getActiveUserId()) }.subscribeOn(
                    Schedulers.io()
                )
            )
    }

    /**
     * A new store is built on each access, so each call in a chain may use a different instance.
     */
    private val localDataStore: SessionLocalDataStore
        get() = SessionLocalDataStore()

    private val remoteDataStore: SessionRemoteDataStore
        get() = SessionRemoteDataStore()


    /**
     * The lookup is deferred until subscription and runs on the io scheduler; with no stored
     * account the Single fails with EntityNotFoundException instead of emitting null.
     */
    fun getCurrentAccount(): Single<EkoAccount> {
        return Single.create<EkoAccount> { emitter ->
            val currentAccount = localDataStore.getCurrentAccount()
            if (currentAccount != null) {
                emitter.onSuccess(currentAccount)
            } else {
                emitter.onError(EntityNotFoundException)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Loads the API key, then hands the account, credentials and this repository to
     * RenewTokenHandler to produce the completion.
     */
    fun renewToken(account: EkoAccount, displayName: String? = null, authToken: String?, authSignature: String?, authSignatureExpiresAt: DateTime?, isLegacyVersion: Boolean): Completable {
        return localDataStore.getApiKey()
                .flatMapCompletable(RenewTokenHandler(account, displayName, authSignature, authSignatureExpiresAt, authToken, isLegacyVersion, this))
    }
    /**
     * Steps in order: load the API key, fetch the session and save its users and files, register
     * the device with retries, then write the new tokens and expiry to the account and save the
     * users returned by registration. Any error along the chain logs the account out locally
     * before it propagates.
     */
    private fun renewTokenForAccessTokenLogin(account: EkoAccount, displayName: String?, accessToken: String?, authToken: String?, tokenIssuedAt: DateTime? = null, tokenExpiresAt: DateTime? = null): Completable {
        return localDataStore.getApiKey()
                .flatMapCompletable { apiKey ->
                    // Load the caller from the session and persist its users and files
                    // before the device is registered.
                    remoteDataStore.getSessionWithUser()
                        .flatMapCompletable { session ->
                            val caller = session.caller
                            if (caller != null) {
                                // A mismatched user id is only logged; the login continues with
                                // the account's own id.
                                if (caller.userId != null && caller.userId != account.userId) {
                                    AmityLog.e("SSM3", "access token login: session userId ${caller.userId} differs from decoded ${account.userId}")
                                }
                                // The user type comes from the session response, not from the
                                // stored account.
                                account.userType = AmityUserType.fromString(session.userType).value
                                val userListDto = EkoUserListDto().apply {
                                    this.users = session.users
                                    this.files = session.files
                                }
                                UserQueryPersister().persist(userListDto)
                            } else {
                                // Without a caller the chain fails as unauthorized, and the device
                                // is never registered.
                                Completable.error(
                                    AmityException.create(
                                        "session response carried no user",
                                        null,
                                        AmityError.UNAUTHORIZED_ERROR
                                    )
                                )
                            }
                        }
                        .andThen(
                            SessionRemoteDataStore().registerDevice(
                                apiKey.apiKey,
                                account.userId,
                                displayName,
                                account.deviceId,
                                authToken,
                                false
                            ).toRx2().retryWhen(
                                RetryWhen
                                    .retryIf { throwable -> AmityError.from(throwable) != AmityError.USER_IS_GLOBAL_BANNED }
                                    .maxRetries(3)
                                    .exponentialBackoff(1, 10, TimeUnit.SECONDS, 1.5)
                                    .build()
                            ).toRx3()
                                .flatMapCompletable { dto ->
                                account.refreshToken = dto.refreshToken
                                // Tokens from the registration response replace the ones on the
                                // account.
                                account.accessToken = dto.accessToken
                                // Caller-supplied issue and expiry times win over the server's
                                // values when present.
                                account.issuedAt = tokenIssuedAt ?: dto.issuedAt
                                account.expiresAt = tokenExpiresAt ?: dto.expiresAt
                                account.loginMethod = LoginMethod.ACCESS_TOKEN.value

                                // Mark the token as about to expire after a share of its lifetime,
                                // corrected by the time difference to the server.
                                val millisBeforeExpire =
                                    (account.expiresAt.millis - account.issuedAt.millis - CoreClient.millisTimeDiff) * ABOUT_TO_EXPIRE_THRESHOLD
                                // Example: a token with one hour between issuedAt and expiresAt
                                // and a 600000 ms time difference gives (3600000 - 600000) * 0.8 =
                                // 2400000 ms, so aboutToExpireAt is 40 minutes after issuedAt.
                                account.aboutToExpireAt =
                                    account.issuedAt.plus(millisBeforeExpire.toLong())

                                // The logged duration is the about-to-expire offset in seconds,
                                // not the full lifetime.
                                AmityLog.e(
                                    "SSM3",
                                    "access token login: account updated : \n       expiresAt = ${account.expiresAt} \naboutToExpireAt = ${account.aboutToExpireAt}\n       issuedAt = ${account.issuedAt}\nduration: = ${millisBeforeExpire / 1000} sec "
                                )
                                // Persist the users and files of the registration after the account update.
                                val userDto = EkoUserListDto().apply {
                                    // Missing lists in the response become empty ones, so the
                                    // persister always gets non-null lists.
                                    this.users = dto.users ?: emptyList()
                                    this.files = dto.files ?: emptyList()
                                }
                                // The account is saved first; the users are persisted only if that
                                // save completes.
                                localDataStore.updateAccount(account)
                                    .andThen(
                                        UserQueryPersister().persist(userDto)
                                    )
                        }).doOnError { throwable -> localDataStore.logoutAccount(account.userId) }
                }
    }

    /**
     * Wraps the local activation so it runs lazily on the io scheduler; the optional access token
     * is passed through unchanged.
     */
    private fun activateAccount(
        userId: String,
        accessToken: String? = null
    ): Single<EkoAccount> {
        return Single.fromCallable { localDataStore.activateAccount(userId, accessToken) }
            .subscribeOn(Schedulers.io())
    }

    private fun activateVisitor(): Single<EkoAccount> {
        return Single.fromCallable { localDataStore.activateVisitorAccount() }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Any verification failure except a global ban leads to renewal; a banned user's error is
     * passed on so the device is not re-registered.
     */
    private fun renewTokenIfNeed(account: EkoAccount, displayName: String?, authToken: String?, authSignature: String?, authSignatureExpiresAt: DateTime?, isLegacyVersion: Boolean): Completable {
        return verifyCurrentAccessToken(account)
                .onErrorResumeNext { throwable ->
                    if (AmityError.from(throwable) == AmityError.USER_IS_GLOBAL_BANNED) {
                        Completable.error(throwable)
                    } else {
                        renewToken(account, displayName, authToken, authSignature, authSignatureExpiresAt, isLegacyVersion)
                    }
                }
    }

    /**
     * Fails as unauthorized when the account holds no access token, which renewTokenIfNeed treats
     * as a cue to renew. The remote check receives only the API key.
     */
    private fun verifyCurrentAccessToken(account: EkoAccount): Completable {
        return localDataStore.getApiKey().flatMapCompletable { apiKey ->
            if (account.accessToken != null) {
                remoteDataStore.verifyAccessToken(apiKey.apiKey)
            } else {
                return@flatMapCompletable Completable.error(AmityException.create("accessToken not found", null, AmityError.UNAUTHORIZED_ERROR))
            }
        }
    }

    /**
     * Does nothing for a null name. Otherwise it takes the first emission of the user's live
     * object, applies UpdateDisplayNameHandler and swallows any error; the subscription is not
     * kept, so it cannot be cancelled.
     */
    private fun updateDisplayNameIfNeeded(userId: String, displayName: String?) {
        if (displayName != null) {
            UserLiveObjectUseCase().execute(userId)
                .firstOrError()
                .flatMapCompletable(UpdateDisplayNameHandler(displayName, userId))
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }
}
