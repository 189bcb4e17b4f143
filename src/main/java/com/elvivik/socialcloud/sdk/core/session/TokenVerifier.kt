package com.elvivik.socialcloud.sdk.core.session

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.syvavia.ekosdk.internal.data.model.EkoAccount

/**
 * Tells how an account's access token stands against the server's clock: still good, past the
 * point where it should be renewed (aboutToExpireAt), or expired.
 */
internal object TokenVerifier {

    enum class Result {
        VALID,
        ABOUT_TO_EXPIRE,
        EXPIRED
    }

    fun checkExpiration(account: EkoAccount): Result {
        val now = CoreClient.serverTime
        return when {
            !now.isBefore(account.expiresAt) -> Result.EXPIRED
            !now.isBefore(account.aboutToExpireAt) -> Result.ABOUT_TO_EXPIRE
            else -> Result.VALID
        }
    }
}
