/*
 * Sends session requests through the shared HTTP client: registering a signed-in device or a
 * visitor, checking a token, fetching the session and revoking the token. Each call gets the API
 * service from AmityHttpClient as a Single and chains the request onto it, so nothing is sent
 * until the result is subscribed.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceDto
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest
import com.syvavia.ekosdk.internal.api.http.request.RegisterVisitorRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

class SessionRemoteDataStore {
    /**
     * The request is built on subscription, so an exception from create becomes an error signal.
     * With isLegacyVersion true it goes to api/v3/sessions, and with false to api/v5/sessions.
     */
    fun registerDevice(
        apiKey: String,
        userId: String,
        displayName: String?,
        deviceId: String,
        authToken: String?,
        isLegacyVersion: Boolean
    ): Single<RegisterDeviceDto> {
        return Single.fromCallable {
            RegisterDeviceRequest.create(
                userId,
                displayName,
                deviceId,
                authToken
            )
        }.flatMap { request ->
            AmityHttpClient.get(SessionApi::class).flatMap { api ->
                if (isLegacyVersion) {
                    api.registerDeviceLegacy(apiKey, request)
                } else {
                    api.registerDevice(apiKey, request)
                }
            }
        }
    }

    fun registerVisitor(
        apiKey: String,
        displayName: String?,
        deviceId: String,
        authSignature: String?,
        authSignatureExpiresAt: DateTime?
    ): Single<RegisterDeviceDto> {
        // Deferring construction here means the request object is built anew on each subscription.
        return Single.fromCallable {
            RegisterVisitorRequest(
                displayName,
                deviceId,
                authSignature,
                authSignatureExpiresAt
            )
        }.flatMap { request ->
            AmityHttpClient.get(SessionApi::class).flatMap { api ->
                api.registerVisitor(apiKey, request)
            }
        }
    }

    /**
     * Completes when the v3 GET session call succeeds and errors otherwise.
     */
    fun verifyAccessToken(apiKey: String, accessToken: String? = null): Completable {
        return AmityHttpClient.get(SessionApi::class)
            .flatMapCompletable { it.verifyAccessToken(apiKey) }
    }

    fun getSessionWithUser(): Single<GetSessionDto> {
        return AmityHttpClient.get(SessionApi::class)
            .flatMap { it.getSessionWithUser() }
    }

    /**
     * Any successful response becomes true; a failed call arrives as an error, never as false.
     */
    fun revokeAccessToken(): Single<Boolean> {
        return AmityHttpClient.get(SecureSessionApi::class)
            .flatMap { it.revokeAccessToken() }
            .map { true }
    }
}
