package com.elvivik.socialcloud.sdk.core

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the social SDK's backend, on loopback: the session endpoints as SessionApi and
 * SecureSessionApi call them, the unregistering of a device from notifications
 * (EkoNotificationApi) and the network's module settings (NetworkSettingsApi). It checks the API key, registers devices and visitors, issues
 * JWT access tokens (sub, iat, exp) that live [tokenLifetimeSeconds], verifies and revokes them,
 * and answers with the error body the SDK parses ({"code", "message"}): 400100 for a missing,
 * unknown, expired or revoked token, 400312 for a globally banned user.
 */
class SocialSessionBackend(private val apiKey: String, var tokenLifetimeSeconds: Long = 3600) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val users = ConcurrentHashMap<String, JsonObject>()
    private val tokens = ConcurrentHashMap<String, Token>()
    private val banned = ConcurrentHashMap.newKeySet<String>()

    /** Device registrations received, in order (user id or "visitor:" + device id). */
    val registrations: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The registered devices and their users; logging out unregisters a device from notifications. */
    val devices = ConcurrentHashMap<String, String>()

    private class Token(val userId: String, val expiresAt: Instant, var revoked: Boolean = false)

    private class Failure(val status: Int, val code: Int, message: String) : Exception(message)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): SocialSessionBackend {
        server.createContext("/") { exchange ->
            val (status, body) = try {
                200 to route(exchange)
            } catch (f: Failure) {
                f.status to JsonObject().apply { addProperty("code", f.code); addProperty("message", f.message) }
            }
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** An access token for the user, as the app's own server would get one for it. */
    fun issueAccessToken(userId: String): String = issue(userId, null).get("accessToken").asString

    /** The network's module settings ({"mode", "modules", "catalog"}); none configured answers 404. */
    @Volatile
    var modules: JsonObject? = null

    fun ban(userId: String) {
        banned.add(userId)
    }

    private fun route(exchange: HttpExchange): JsonObject {
        val method = exchange.requestMethod
        return when (exchange.requestURI.path) {
            "/api/v5/sessions", "/api/v3/sessions" -> if (method == "POST") register(exchange) else verify(exchange)
            "/api/v5/sessions/visitor" -> registerVisitor(exchange)
            "/api/v4/sessions" -> if (method == "DELETE") revoke(exchange) else session(exchange)
            "/api/v1/notification" -> unregisterDevice(exchange)
            "/api/v3/network-settings/modules" -> moduleSettings(exchange)
            else -> throw Failure(404, 400000, "no route for $method ${exchange.requestURI.path}")
        }
    }

    private fun register(exchange: HttpExchange): JsonObject {
        checkApiKey(exchange)
        val request = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        val userId = request.get("userId")?.asString.orEmpty()
        if (userId.isBlank()) throw Failure(400, 400000, "userId is required")
        registrations.add(userId)
        devices[request.get("deviceId")?.asString.orEmpty()] = userId
        return issue(userId, request.get("displayName")?.takeUnless { it.isJsonNull }?.asString)
    }

    private fun registerVisitor(exchange: HttpExchange): JsonObject {
        checkApiKey(exchange)
        val request = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        val deviceId = request.get("deviceId")?.asString.orEmpty()
        registrations.add("visitor:$deviceId")
        return issue(deviceId, request.get("displayName")?.takeUnless { it.isJsonNull }?.asString)
    }

    private fun verify(exchange: HttpExchange): JsonObject {
        checkApiKey(exchange)
        bearer(exchange)
        return JsonObject()
    }

    private fun session(exchange: HttpExchange): JsonObject {
        val token = bearer(exchange)
        return JsonObject().apply {
            addProperty("userType", "signed-in")
            add("users", JsonArray().apply { add(users.getValue(token.userId)) })
            add("files", JsonArray())
        }
    }

    private fun revoke(exchange: HttpExchange): JsonObject {
        bearer(exchange).revoked = true
        return JsonObject().apply { addProperty("success", true) }
    }

    private fun unregisterDevice(exchange: HttpExchange): JsonObject {
        checkApiKey(exchange)
        val deviceId = exchange.requestURI.query.orEmpty().split('&')
            .firstOrNull { it.startsWith("deviceId=") }?.substringAfter('=')
            ?: throw Failure(400, 400000, "deviceId is required")
        devices.remove(deviceId)
        return JsonObject().apply { addProperty("success", true) }
    }

    private fun moduleSettings(exchange: HttpExchange): JsonObject {
        bearer(exchange)
        return modules ?: throw Failure(404, 400000, "no module settings for this network")
    }

    private fun checkApiKey(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("X-API-Key") != apiKey) throw Failure(401, 400100, "invalid API key")
    }

    private fun bearer(exchange: HttpExchange): Token {
        val header = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val token = tokens[header.removePrefix("Bearer ").trim()]
        if (token == null || token.revoked || token.expiresAt.isBefore(Instant.now())) {
            throw Failure(401, 400100, "unauthorized")
        }
        if (token.userId in banned) throw Failure(403, 400312, "user is globally banned")
        return token
    }

    private fun issue(userId: String, displayName: String?): JsonObject {
        if (userId in banned) throw Failure(403, 400312, "user is globally banned")
        val user = users.compute(userId) { _, known ->
            (known ?: JsonObject().apply {
                addProperty("userId", userId)
                addProperty("_id", UUID.randomUUID().toString())
                addProperty("path", "users/$userId")
                addProperty("createdAt", Instant.now().toString())
            }).apply {
                displayName?.let { addProperty("displayName", it) }
                addProperty("updatedAt", Instant.now().toString())
            }
        }!!
        val issuedAt = Instant.now()
        val expiresAt = issuedAt.plusSeconds(tokenLifetimeSeconds)
        val accessToken = jwt(userId, issuedAt, expiresAt)
        tokens[accessToken] = Token(userId, expiresAt)
        return JsonObject().apply {
            addProperty("accessToken", accessToken)
            addProperty("refreshToken", UUID.randomUUID().toString())
            addProperty("issuedAt", issuedAt.toString())
            addProperty("expiresAt", expiresAt.toString())
            add("users", JsonArray().apply { add(user) })
            add("files", JsonArray())
        }
    }

    private fun jwt(userId: String, issuedAt: Instant, expiresAt: Instant): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val claims = JsonObject().apply {
            addProperty("sub", userId)
            addProperty("iat", issuedAt.epochSecond)
            addProperty("exp", expiresAt.epochSecond)
            addProperty("jti", UUID.randomUUID().toString())
        }
        return "$header.${encoder.encodeToString(claims.toString().toByteArray())}.${encoder.encodeToString(userId.toByteArray())}"
    }
}
