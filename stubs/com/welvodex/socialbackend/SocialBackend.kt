package com.welvodex.socialbackend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the social SDK's backend, on loopback: a JDK HttpServer serving the REST paths that
 * the SDK's Retrofit interfaces name. This file is its core: a router (method and path pattern to a
 * handler), the bearer token naming the user, the error body the SDK parses ({"code", "message"}),
 * the users, tokens and bans, state seeded from data files beside this class (social-data.json),
 * and a change hook that every write calls. The paths themselves are served by areas
 * ([SocialBackendArea], one file each: SessionArea, UserArea, ...), listed in [AREAS].
 * Run alone: java -cp ... com.welvodex.socialbackend.SocialBackendKt [port [API key]].
 */
class SocialBackend(
    val apiKey: String,
    port: Int = 0,
    var tokenLifetimeSeconds: Long = 3600,
    /** Set (the setting socialplus.authSecret), a user signs in only with an auth token the app's backend signed with it. */
    val authSecret: String? = System.getProperty("socialplus.authSecret"),
) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Route>()
    private val tokens = ConcurrentHashMap<String, Token>()
    private val banned = ConcurrentHashMap.newKeySet<String>()

    /** The seed of the social areas (social-data.json beside this class). */
    val data: JsonObject = seed("social-data.json")

    /** The users by id (seeded from social-data.json, added by logins). */
    val users: MutableMap<String, JsonObject> = data.objects("users").associateByTo(linkedMapOf()) { it.str("userId")!! }

    /** Told of every write: the kind of what changed ("post", "comment", "user", ...) and its new state. */
    val listeners = CopyOnWriteArrayList<(String, JsonObject) -> Unit>()

    /** The areas serving the paths, created and registered at start. */
    val areas: List<SocialBackendArea> = AREAS.map { it() }

    class Token(val value: String, val userId: String, val expiresAt: Instant, var revoked: Boolean = false)

    /** An answer other than success: HTTP status, the server's error code and message. */
    class Failure(val status: Int, val code: Int, message: String) : Exception(message)

    /** One request: method, path, the pattern's {names}, the query and the body. */
    inner class Call(val exchange: HttpExchange, val params: Map<String, String>) {
        val method: String = exchange.requestMethod
        val path: String = exchange.requestURI.rawPath
        val body: ByteArray = exchange.requestBody.readBytes()
        private val query: List<Pair<String, String>> = exchange.requestURI.rawQuery.orEmpty().split('&')
            .filter { it.isNotEmpty() }
            .map { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }

        /** Set by a handler that answers with bytes (a file) rather than JSON. */
        var raw: ByteArray? = null

        fun param(name: String): String = params.getValue(name)
        fun query(name: String): String? = query.firstOrNull { it.first == name }?.second

        /** Every value of a repeated name, also written name[] or name[0], name[1] .... */
        fun queryAll(name: String): List<String> =
            query.filter { it.first == name || it.first.startsWith("$name[") && it.first.removePrefix(name).matches(Regex("\\[\\d*]")) }
                .map { it.second }

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun json(): JsonObject =
            if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)).asJsonObject

        /** The user the bearer token names; refused as the SDK expects when it is missing, wrong or expired. */
        val userId: String by lazy { bearer(this).userId }
        val user: JsonObject get() = user(userId)

        fun checkApiKey() {
            if (header("X-API-Key") != apiKey) throw Failure(401, 400100, "invalid API key")
        }
    }

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Call) -> JsonElement)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Serves [method] on [pattern], a path whose {name} segments are read by Call.param. */
    fun route(method: String, pattern: String, handler: (Call) -> JsonElement) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(Regex.escape(pattern).replace(Regex("\\{\\w+}"), "\\\\E([^/]+)\\\\Q"))
        routes.add(Route(method, regex, names, handler))
    }

    fun start(): SocialBackend {
        areas.forEach { it.register(this) }
        server.createContext("/") { exchange ->
            var raw: ByteArray? = null
            val (status, body) = try {
                synchronized(this) { 200 to dispatch(exchange) { raw = it } }
            } catch (f: Failure) {
                f.status to obj("code" to f.code, "message" to f.message)
            }
            if (java.lang.Boolean.getBoolean("socialbackend.log")) {
                println("    [social backend] ${exchange.requestMethod} ${exchange.requestURI} -> $status ${body.toString().take(300)}")
            }
            val bytes = raw ?: body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", if (raw != null) "application/octet-stream" else "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        realtime?.stop()
    }

    /** The realtime broker, once [startRealtime] has started it. */
    var realtime: RealtimeBroker? = null
        private set

    /**
     * Starts the realtime broker on loopback and publishes through it what the writes change
     * (RealtimeEvents); the SDK reaches it through socialcloud.endpoint.mqtt and
     * socialcloud.endpoint.mqtt.port (its port).
     */
    fun startRealtime(): RealtimeBroker = RealtimeBroker(::admits).start().also { broker ->
        realtime = broker
        listeners.add(RealtimeEvents(this, broker))
    }

    /**
     * The broker's check of a client's CONNECT: [accessToken] is a live session issued here (not
     * revoked, not expired, its user not banned) of the user whose mid ("_id") is [mid].
     */
    private fun admits(mid: String, accessToken: String): Boolean {
        val token = tokens[accessToken] ?: return false
        return !token.revoked && token.expiresAt.isAfter(Instant.now()) && token.userId !in banned &&
            users[token.userId]?.str("_id").orEmpty() == mid
    }

    private fun dispatch(exchange: HttpExchange, answerRaw: (ByteArray?) -> Unit): JsonElement {
        val path = exchange.requestURI.rawPath.replace(Regex("/+"), "/")
        for (route in routes) {
            if (route.method != exchange.requestMethod) continue
            val match = route.pattern.matchEntire(path) ?: continue
            val params = route.names.zip(match.groupValues.drop(1).map(::decode)).toMap()
            val call = Call(exchange, params)
            return route.handler(call).also { answerRaw(call.raw) }
        }
        throw Failure(404, 400000, "no route for ${exchange.requestMethod} $path")
    }

    /** The area of type [T], for an area that reads another's state. */
    inline fun <reified T : SocialBackendArea> area(): T = areas.filterIsInstance<T>().first()

    /** Tells every listener that [payload] of [kind] was written. */
    fun changed(kind: String, payload: JsonObject) = listeners.forEach { it(kind, payload) }

    /** A data file beside this class, e.g. "social-data.json". */
    fun seed(name: String): JsonObject =
        SocialBackend::class.java.getResourceAsStream(name)!!.reader().use { JsonParser.parseReader(it).asJsonObject }

    fun user(userId: String): JsonObject = users[userId] ?: throw Failure(404, 400400, "user $userId not found")

    fun isBanned(userId: String) = userId in banned

    fun ban(userId: String) {
        banned.add(userId)
    }

    /** An access token for the user, as the app's own server would get one for it. */
    fun issueAccessToken(userId: String): String = area<SessionArea>().issue(userId, null).get("accessToken").asString

    fun bearer(call: Call): Token {
        val token = tokens[call.header("Authorization").orEmpty().removePrefix("Bearer ").trim()]
        if (token == null || token.revoked || token.expiresAt.isBefore(Instant.now())) {
            throw Failure(401, 400100, "unauthorized")
        }
        if (token.userId in banned) throw Failure(403, 400312, "user is globally banned")
        return token
    }

    /** A JWT access token (sub, iat, exp) for the user, valid for [tokenLifetimeSeconds]. */
    fun newToken(userId: String, issuedAt: Instant = Instant.now()): Token {
        val expiresAt = issuedAt.plusSeconds(tokenLifetimeSeconds)
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val claims = obj("sub" to userId, "iat" to issuedAt.epochSecond, "exp" to expiresAt.epochSecond,
            "jti" to UUID.randomUUID().toString())
        val value = "$header.${encoder.encodeToString(claims.toString().toByteArray())}.${encoder.encodeToString(userId.toByteArray())}"
        return Token(value, userId, expiresAt).also { tokens[value] = it }
    }
}

/** A part of the backend serving the paths of one or more Retrofit interfaces, with its own state. */
interface SocialBackendArea {
    fun register(backend: SocialBackend)
}

/** The areas every backend registers at start, in order. */
val AREAS: List<() -> SocialBackendArea> = listOf(
    ::SessionArea,
    ::FileArea,
    ::UserArea,
    ::CommunityArea,
    ::PostArea,
    ::CommentArea,
    ::EventArea,
    ::StoryArea,
    ::NetworkArea, ::ChatArea, ::ProductArea, ::LiveArea, ::InvitationArea, ::CuratedContentArea,
)

fun main(args: Array<String>) {
    val backend = SocialBackend(args.getOrElse(1) { "welvodex-api-key" }, args.getOrElse(0) { "8090" }.toInt()).start()
    println("social backend on ${backend.url}")
}

// JSON helpers

fun decode(value: String): String = URLDecoder.decode(value, Charsets.UTF_8)

fun now(): String = Instant.now().toString()

fun newId(): String = UUID.randomUUID().toString().replace("-", "").take(24)

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), json(v)) } }
    is Iterable<*> -> JsonArray().apply { value.forEach { add(json(it)) } }
    else -> JsonPrimitive(value.toString())
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = json(pairs.toMap()) as JsonObject

fun arr(items: Iterable<Any?>): JsonArray = json(items) as JsonArray

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

fun JsonObject.int(name: String): Int? = get(name)?.takeUnless { it.isJsonNull }?.asInt

fun JsonObject.bool(name: String): Boolean? = get(name)?.takeUnless { it.isJsonNull }?.asBoolean

fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()

fun JsonObject.objects(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()

/** Copies the members of [from] present in [names] onto this object (a partial update). */
fun JsonObject.update(from: JsonObject, vararg names: String): JsonObject = apply {
    names.filter { from.has(it) }.forEach { add(it, from.get(it).deepCopy()) }
    addProperty("updatedAt", now())
}

/**
 * One page of [items] by the paging options the SDK sends (options[limit] and options[token], or
 * limit and token) and the paging object it reads back ({"next", "previous"}): a token is the
 * offset of its page.
 */
fun <T> SocialBackend.Call.page(items: List<T>, defaultLimit: Int = 20): Pair<List<T>, JsonObject> {
    val limit = (query("options[limit]") ?: query("limit") ?: query("options[first]"))?.toIntOrNull() ?: defaultLimit
    val token = query("options[token]") ?: query("token")
    val from = token?.let { String(Base64.getUrlDecoder().decode(it)).toIntOrNull() }
        ?: query("options[skip]")?.toIntOrNull() ?: 0
    val page = items.drop(from).take(limit)
    fun token(offset: Int) = Base64.getUrlEncoder().encodeToString(offset.toString().toByteArray())
    return page to obj(
        "next" to (from + limit).takeIf { it < items.size }?.let(::token),
        "previous" to (from - limit).takeIf { from > 0 }?.let { token(maxOf(it, 0)) },
    )
}
