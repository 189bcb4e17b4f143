package com.elvivik.socialcloud.sdk.model.core.session

import com.elvivik.socialcloud.sdk.core.session.AccessTokenRenewal

/**
 * What the app gives the SDK at login to keep the session alive: asked when the access token is
 * about to expire, it renews it through the given renewal (with a new auth token, or by saying it
 * cannot).
 */
interface SessionHandler {
    fun sessionWillRenewAccessToken(accessTokenRenewal: AccessTokenRenewal)
}
