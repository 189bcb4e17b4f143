/*
 * A suspending callback that takes a user id and returns a token string or null.
 */
package com.elvivik.socialcloud.sdk.model.core.session

fun interface AccessTokenHandler {
    suspend fun onTokenRenew(userId: String): String?
}
