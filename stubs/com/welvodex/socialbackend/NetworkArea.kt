package com.welvodex.socialbackend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Call
import com.welvodex.socialbackend.SocialBackend.Failure
import java.net.InetAddress
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/**
 * Part of the social backend stand-in: the network's settings (NetworkSettingsApi), the link
 * preview, the checks of texts against the blocked words and of urls against the allowed ones
 * (400308, 400309), the user's notification tray (NotificationTrayApi) and the analytics
 * activities (AnalyticsApi), seeded from the "network" part of chat-data.json. A link preview
 * reads the title, description and image of the page: pages the network knows are in the seed;
 * another page is fetched only from this machine (loopback), any other host is not found.
 */
class NetworkArea : SocialBackendArea {

    private lateinit var backend: SocialBackend
    private lateinit var settings: JsonObject
    private val pages = mutableMapOf<String, String>()
    private val tray = linkedMapOf<String, JsonObject>()

    /** The activities received per user, without repeats of a deduplication key. */
    val activities = linkedMapOf<String, JsonObject>()

    override fun register(backend: SocialBackend) {
        this.backend = backend
        val seed = backend.seed("chat-data.json").getAsJsonObject("network")
        settings = seed.getAsJsonObject("settings")
        seed.objects("pages").forEach { pages[it.str("url")!!] = it.str("html")!! }
        seed.objects("notificationTray").forEach { tray[it.str("id")!!] = it }
        fun setting(path: String, name: String) = backend.route("GET", "/api/v3/network-settings/$path") { call ->
            call.userId
            settings.get(name).deepCopy()
        }
        setting("modules", "modules")
        setting("for-you-feed", "forYouFeed")
        setting("product-catalogue", "productCatalogue")
        setting("video-streaming", "videoStreaming")
        setting("social", "social")
        setting("user", "user")
        setting("shareable-link", "shareableLink")
        setting("content-check", "contentCheck")
        with(backend) {
            route("GET", "/api/v3/link-preview", ::linkPreview)
            route("POST", "/api/v3/network-settings/validate-texts") { call ->
                call.userId
                call.json().strings("texts").forEach { text -> blockedWord(text)?.let { throw Failure(400, 400308, "blocked word: $it") } }
                obj("success" to true)
            }
            route("POST", "/api/v3/network-settings/validate-urls") { call ->
                call.userId
                call.json().strings("urls").firstOrNull { !allowed(it) }?.let { throw Failure(400, 400309, "link not allowed: $it") }
                obj("success" to true)
            }
            route("POST", "/api/v1/notification-tray/items/{notificationId}/seen", ::markSeen)
            route("POST", "/api/v1/analytics/activities", ::record)
        }
    }

    private val contentCheck get() = settings.getAsJsonObject("contentCheck")

    /** The first blocked word in [text], when the network checks blocked words. */
    fun blockedWord(text: String): String? = if (contentCheck.bool("isBlockedWordCheckEnabled") != true) null
    else settings.strings("blockedWords").firstOrNull { Regex("\\b${Regex.escape(it)}\\b", RegexOption.IGNORE_CASE).containsMatchIn(text) }

    private fun allowed(url: String): Boolean {
        if (contentCheck.bool("isAllowedUrlCheckEnabled") != true) return true
        val host = runCatching { URI(url.let { if ("://" in it) it else "https://$it" }).host }.getOrNull() ?: return false
        return settings.strings("allowedUrls").any { host == it || host.endsWith(".$it") }
    }

    /** Whether the network's module of this name is on (modules the settings don't name are). */
    fun moduleOn(name: String): Boolean = settings.getAsJsonObject("modules").getAsJsonObject("modules")?.bool(name) != false

    /** Whether the network's product catalogue is on. */
    fun catalogueOn(): Boolean = settings.getAsJsonObject("productCatalogue").getAsJsonObject("product").bool("enabled") == true

    private fun linkPreview(call: Call): JsonElement {
        call.userId
        val url = call.query("url")?.takeIf { it.isNotBlank() } ?: throw Failure(400, 400000, "url is required")
        val uri = runCatching { URI(url) }.getOrNull()?.takeIf { it.host != null }
            ?: throw Failure(400, 400000, "not a url: $url")
        // a name is not looked up: only localhost and loopback addresses are this machine
        val loopback = uri.host == "localhost" ||
            uri.host.matches(Regex("[0-9.]+|\\[[0-9a-fA-F:]+]")) && InetAddress.getByName(uri.host.trim('[', ']')).isLoopbackAddress
        val html = pages[url] ?: if (loopback) fetch(uri) else null
        html ?: throw Failure(404, 400400, "no page at $url")
        fun meta(name: String) = Regex("<meta[^>]+(?:property|name)=\"(?:og:)?$name\"[^>]+content=\"([^\"]*)\"", RegexOption.IGNORE_CASE)
            .find(html)?.groupValues?.get(1)
        return obj(
            "title" to (meta("title") ?: Regex("<title>(.*?)</title>", RegexOption.IGNORE_CASE).find(html)?.groupValues?.get(1)),
            "description" to meta("description"),
            "image" to meta("image")?.let { uri.resolve(it).toString() },
            "domain" to uri.host.removePrefix("www."),
        )
    }

    private fun fetch(uri: URI): String? = runCatching {
        HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build()
            .send(HttpRequest.newBuilder(uri).timeout(Duration.ofSeconds(5)).build(), HttpResponse.BodyHandlers.ofString())
            .takeIf { it.statusCode() == 200 }?.body()
    }.getOrNull()

    private fun markSeen(call: Call): JsonElement {
        val item = tray[call.param("notificationId")]?.takeIf { it.str("userId") == call.userId }
            ?: throw Failure(404, 400400, "notification ${call.param("notificationId")} not found")
        item.addProperty("lastSeenAt", now())
        backend.changed("notificationTrayItem", item)
        return obj("success" to true)
    }

    private fun record(call: Call): JsonElement {
        call.json().objects("activities").forEach { activity ->
            val key = call.userId + "/" + (activity.str("deduplicationKey") ?: newId())
            if (key in activities) return@forEach
            activity.addProperty("userId", call.userId)
            activities[key] = activity
            backend.changed("analytics", activity)
        }
        return obj("success" to true)
    }
}
