package com.elvivik.socialcloud.sdk.core.data.session

import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE

/**
 * Session calls that need the signed-in user's token (the authenticated client).
 */
interface SecureSessionApi {

    /**
     * Ends the session of the token the request carries.
     */
    @DELETE("api/v4/sessions")
    fun revokeAccessToken(): Single<JsonObject>
}
