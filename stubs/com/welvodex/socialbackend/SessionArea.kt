package com.welvodex.socialbackend

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.Instant
import java.util.Base64
import java.util.Collections
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the social backend stand-in: the session paths as SessionApi and SecureSessionApi call
 * them, push registration (DeviceNotificationApi) and unregistering (EkoNotificationApi). It checks
 * the API key (and, where the backend has an auth secret, the auth token that the app's backend
 * signed), registers devices, visitors and push tokens, issues access tokens, verifies and revokes
 * them; errors 400100 (missing,
 * unknown, expired or revoked token) and 400312 (globally banned user).
 */
class SessionArea : SocialBackendArea {

    /** Device registrations received, in order (user id or "visitor:" + device id). */
    val registrations: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The registered devices and their users; logging out unregisters a device from notifications. */
    val devices = ConcurrentHashMap<String, String>()

    /** The push tokens registered for notifications, by device. */
    val pushTokens = ConcurrentHashMap<String, String>()

    private lateinit var backend: SocialBackend

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.route("POST", "/api/v5/sessions", ::registerDevice)
        backend.route("POST", "/api/v3/sessions", ::registerDevice)
        backend.route("POST", "/api/v5/sessions/visitor", ::registerVisitor)
        backend.route("GET", "/api/v3/sessions") { call -> call.checkApiKey(); call.userId; JsonObject() }
        backend.route("GET", "/api/v4/sessions") { call ->
            obj("userType" to "signed-in", "users" to listOf(call.user), "files" to emptyList<Any>())
        }
        backend.route("DELETE", "/api/v4/sessions") { call ->
            backend.bearer(call).revoked = true
            obj("success" to true)
        }
        backend.route("POST", "/api/v1/notification") { call ->
            val request = call.json()
            val deviceId = request.str("deviceId") ?: throw SocialBackend.Failure(400, 400000, "deviceId is required")
            if (request.str("token").isNullOrBlank()) throw SocialBackend.Failure(400, 400000, "token is required")
            devices[deviceId] = call.userId
            pushTokens[deviceId] = request.str("token")!!
            obj("success" to true)
        }
        backend.route("DELETE", "/api/v1/notification") { call ->
            call.checkApiKey()
            val deviceId = call.query("deviceId") ?: throw SocialBackend.Failure(400, 400000, "deviceId is required")
            devices.remove(deviceId)
            pushTokens.remove(deviceId)
            obj("success" to true)
        }
    }

    private fun registerDevice(call: SocialBackend.Call): JsonObject {
        call.checkApiKey()
        val request = call.json()
        val userId = request.str("userId").orEmpty()
        if (userId.isBlank()) throw SocialBackend.Failure(400, 400000, "userId is required")
        // a session of this user (an access token login, a renewal) vouches for it as the auth token does
        val signedIn = runCatching { backend.bearer(call).userId }.getOrNull() == userId
        if (!signedIn) backend.authSecret?.let { checkAuthToken(it, userId, request.str("authToken")) }
        registrations.add(userId)
        devices[request.str("deviceId").orEmpty()] = userId
        return issue(userId, request.str("displayName"))
    }

    private fun registerVisitor(call: SocialBackend.Call): JsonObject {
        call.checkApiKey()
        val request = call.json()
        val deviceId = request.str("deviceId").orEmpty()
        registrations.add("visitor:$deviceId")
        return issue(deviceId, request.str("displayName"))
    }

    /** An auth token of the app's backend (AppBackend): user.expiry.signature, base64url, for this user, unexpired. */
    private fun checkAuthToken(secret: String, userId: String, authToken: String?) {
        val parts = authToken.orEmpty().split('.')
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        val valid = parts.size == 3 &&
            MessageDigest.isEqual(Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal("${parts[0]}.${parts[1]}".toByteArray())).toByteArray(), parts[2].toByteArray()) &&
            String(Base64.getUrlDecoder().decode(parts[0])) == userId &&
            (parts[1].toLongOrNull() ?: 0) > Instant.now().epochSecond
        if (!valid) throw SocialBackend.Failure(401, 400100, "invalid or expired auth token")
    }

    /** A session for the user (created on its first login): its token and the user. */
    fun issue(userId: String, displayName: String?): JsonObject {
        if (backend.isBanned(userId)) throw SocialBackend.Failure(403, 400312, "user is globally banned")
        val user = backend.users.getOrPut(userId) {
            obj("userId" to userId, "_id" to newId(), "path" to "users/$userId", "createdAt" to now())
        }
        displayName?.let { user.addProperty("displayName", it) }
        user.addProperty("updatedAt", now())
        backend.changed("user", user)
        val token = backend.newToken(userId)
        return obj(
            "accessToken" to token.value, "refreshToken" to newId(),
            "issuedAt" to token.expiresAt.minusSeconds(backend.tokenLifetimeSeconds).toString(),
            "expiresAt" to token.expiresAt.toString(),
            "users" to listOf(user), "files" to emptyList<Any>(),
        )
    }
}
