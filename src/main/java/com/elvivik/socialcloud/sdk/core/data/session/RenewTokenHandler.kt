package com.elvivik.socialcloud.sdk.core.data.session

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.user.isVisitor
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.data.model.EkoApiKey
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import org.joda.time.DateTime

/**
 * Gets the account a new access token: registers the device for the user (with the auth token)
 * or, for a visitor account, registers the visitor (with the auth signature). The account keeps
 * the new tokens and counts as about to expire after 80% of the token's lifetime, corrected by
 * the time difference to the server; the users the server sends are stored. On any failure the
 * account is logged out.
 */
internal class RenewTokenHandler(
    private val account: EkoAccount,
    private val displayName: String?,
    private val authSignature: String?,
    private val authSignatureExpiresAt: DateTime?,
    private val authToken: String?,
    private val isLegacyVersion: Boolean,
    @Suppress("UNUSED_PARAMETER") sessionRepository: SessionRepository
) : Function<EkoApiKey, CompletableSource> {

    override fun apply(apiKey: EkoApiKey): CompletableSource {
        val remoteDataStore = SessionRemoteDataStore()
        val registration = if (account.isVisitor()) {
            remoteDataStore.registerVisitor(apiKey.apiKey, displayName, account.deviceId, authSignature, authSignatureExpiresAt)
        } else {
            remoteDataStore.registerDevice(apiKey.apiKey, account.userId, displayName, account.deviceId, authToken, isLegacyVersion)
        }
        return registration.flatMapCompletable { dto ->
            account.accessToken = dto.accessToken
            account.refreshToken = dto.refreshToken
            account.issuedAt = dto.issuedAt
            account.expiresAt = dto.expiresAt
            val lifetime = dto.expiresAt.millis - dto.issuedAt.millis - CoreClient.millisTimeDiff
            account.aboutToExpireAt = dto.issuedAt.plus((lifetime * ABOUT_TO_EXPIRE_SHARE).toLong())
            AmityLog.tag(TAG).d("token renewed: expiresAt = ${account.expiresAt}, aboutToExpireAt = ${account.aboutToExpireAt}")
            SessionLocalDataStore().updateAccount(account)
                .andThen(UserQueryPersister().persist(EkoUserListDto().apply {
                    users = dto.users ?: emptyList()
                    files = dto.files ?: emptyList()
                }))
        }.doOnError { SessionLocalDataStore().logoutAccount(account.userId) }
    }

    private companion object {
        const val TAG = "SSM3"
        const val ABOUT_TO_EXPIRE_SHARE = 0.8
    }
}
