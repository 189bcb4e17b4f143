package com.elvivik.socialcloud.sdk.core.session

/**
 * Handed to the app's SessionHandler when the access token needs renewing: the app answers with a
 * new auth token, or says that it could not get one.
 */
interface AccessTokenRenewal {

    fun renewWithAuthToken(authToken: String)

    fun unableToRetrieveAuthToken()
}
